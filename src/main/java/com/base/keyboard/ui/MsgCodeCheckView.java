/*
 * Shows a row of four image slots that turn visible one per entered character, and notifies a
 * listener once the reported length reaches four. The caller reports the current length through
 * onLengthChanged, which updates the slots first and then checks for the maximum. A listener must
 * be set before a length of four is reported, because onMaxLength is called on it directly.
 */
package com.base.keyboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 密码验证键盘输入框
 * <p>
 */

public class MsgCodeCheckView extends LinearLayout {
    /**
     * Matches the four slots bound in initLayout.
     */
    private static final int MAX_LENGTH = 4;
    private List<ImageView> mImageCodes;
    private OnPasswordChangedListener mOnPasswordChangedListener;

    public MsgCodeCheckView(Context context) {
        this(context, null);
    }

    public MsgCodeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list must exist before initLayout fills it.
        mImageCodes = new ArrayList<>();
        initLayout(context);
    }

    /**
     * 改变密码长度时回调
     *
     * @param length 密码长度
     */
    public void onLengthChanged(int length) {
        updateImageCode(length);

        // Exact match only: going from 4 to 5 does not fire, but reporting 4 twice fires twice.
        if (length == MAX_LENGTH) {
            mOnPasswordChangedListener.onMaxLength();
        }
    }

    /**
     * 初始化布局
     *
     * @param context 上下文环境
     */
    private void initLayout(Context context) {
        View.inflate(context, R.layout.wallet_msg_code_check_layout, this);
        mImageCodes.clear();
        mImageCodes.addAll(Arrays.asList((ImageView) findViewById(R.id.iv_first),
                (ImageView) findViewById(R.id.iv_second), (ImageView) findViewById(R.id.iv_third),
                (ImageView) findViewById(R.id.iv_fourth)));
    }

    /**
     * 为验证码长度改变设置回调函数
     *
     * @param onPasswordChangedListener 密码长度改变回调函数
     */
    public void setOnPasswordChangedListener(OnPasswordChangedListener onPasswordChangedListener) {
        mOnPasswordChangedListener = onPasswordChangedListener;
    }

    /**
     * 更新图像
     *
     * @param length 验证文本长度
     */
    private void updateImageCode(int length) {
        for (int i = 0; i < mImageCodes.size(); i++) {
            // Slots below the length show and the rest become INVISIBLE, keeping their space; e.g.
            // length 2 shows slots 0 and 1 and hides 2 and 3. A negative length hides all slots,
            // and a length over four shows all of them.
            mImageCodes.get(i).setVisibility(i < length ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 密码长度改变回调
     */
    public interface OnPasswordChangedListener {
        /**
         * 达到最大长度回调
         */
        void onMaxLength();
    }
}
