/*
 * Shows a non-interactive loading popup: a spinner with a text line, inflated from a layout and
 * sized to wrap its content. Callers can replace the text at any time after construction, because
 * the constructor has already inflated the views.
 */
package com.cynetix.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynetix.basicres.R;

public class LoadingDialog extends Dialog {

    private Context mContext;
    private TextView mMessage;
    private ProgressBar mCommonPb;

    /**
     * Uses the library's loading-dialog style when no theme is given.
     */
    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.common_loading_dialog);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Must run after super() so getWindow() is non-null; the content view is set before the window
     * attributes are changed.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.common_loading_dialog, null);
        setContentView(view);
        mMessage = (TextView) view.findViewById(R.id.tv_loading);
        // Starts with the default loading tip, so a dialog shown without setMessage still has
        // text.
        mMessage.setText(context.getString(R.string.common_tip_loading));
        mCommonPb = (ProgressBar) view.findViewById(R.id.common_progressBar);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // 宽度随内容长度自适应改变
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Both dimensions wrap content, so a longer message widens and heightens the popup instead
        // of clipping.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public void setMessage(String message) {
        if (mMessage != null) {
            mMessage.setText(message);
        }
    }

    /**
     * Unlike setMessage, this also forces the text visible and recolours the spinner.
     */
    public void setWhiteMessage(String message) {
        if (mMessage != null) {
            mMessage.setText(message);
            mMessage.setVisibility(View.VISIBLE);
        }
        // setIndeterminateTintList exists only from API 21, so older devices keep the theme's
        // spinner colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCommonPb.setIndeterminateTintList(ColorStateList.valueOf(0xAAFFFFFF));
        }
    }
}
