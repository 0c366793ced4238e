/*
 * Shows an app update prompt built from an UpdateBean. showActivityDialog makes it through
 * newInstance, which copies the update mode, download URL, change log and version name into the
 * arguments, then adds it to the given FragmentManager. getIntentData reads the mode, change log
 * and version back into fields. initContentView relies on those fields to fill the text and to
 * wire the update and close buttons to the OnCompleteListener. Mode 1 makes the dialog
 * non-cancellable and hides the close icon; mode 2 keeps it open after the update button is
 * pressed.
 */
package com.seldera.huafou.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.network.net.utils.LoggerUtils;
import com.base.ui.FcbBaseDialog;
import com.cynetix.update.bean.UpdateBean;
import com.seldera.huafou.R;

/**
 * 应用更新弹出框
 */

public class AppUpdateDialog extends FcbBaseDialog {
    public final static String TAG                  = "AppUpdateDialog";
    public static final String ARGUMENT_JUMP_URL    = "jump_url";
    public static final String ARGUMENT_TEXT_URL    = "text_url";
    public static final String ARGUMENT_UPDATE_MODE = "update_mode";     // 1 强制升级
    public static final String ARGUMENT_VERSION_NAME = "version_name";
    private String      mText;         // 更新说明
    private int         mMode;         // 更新模式，是否强制更新
    private OnCompleteListener mOnCompleteListener = null;
    /**
     * Empty until getIntentData reads the version name.
     */
    private String mVersion = "";


    public static void showActivityDialog(@NonNull FragmentManager fragmentManager, UpdateBean updateBean, OnCompleteListener
            onCompleteListener) {
        LoggerUtils.d(TAG, "zxl-showActivityDialog()");
        try {
            AppUpdateDialog dialog = AppUpdateDialog.newInstance(updateBean, onCompleteListener);
            // The back key cancels the dialog only when the force flag is not 1; for example, 0 or
            // 2 leave it cancellable.
            dialog.setCancelable(updateBean.getForceUpdate() != 1);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, TAG);
            // Allows the add after the host has saved its state, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            LoggerUtils.e(TAG, "zxl-" + e.getMessage());
        }
    }

    public static AppUpdateDialog newInstance(UpdateBean updateBean, OnCompleteListener onCompleteListener) {
        AppUpdateDialog dialog = new AppUpdateDialog();
        // The listener is held only in a field, not in the arguments, so a dialog that the system
        // recreates closes at once (FcbBaseDialog.onCreate).
        dialog.mOnCompleteListener = onCompleteListener;

        Bundle args = new Bundle();
        args.putInt(ARGUMENT_UPDATE_MODE, updateBean.getForceUpdate());
        args.putString(ARGUMENT_JUMP_URL, updateBean.getDownloadUrl());
        args.putString(ARGUMENT_TEXT_URL, updateBean.getChangeLog());
        args.putString(ARGUMENT_VERSION_NAME, updateBean.getVersionName());
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Needs the arguments set by newInstance; without them getArguments() is null and these
        // reads fail.
        mText = getArguments().getString(ARGUMENT_TEXT_URL);
        // A missing mode reads as 0, which counts as neither 1 nor 2 below.
        mMode = getArguments().getInt(ARGUMENT_UPDATE_MODE);
        mVersion = getArguments().getString(ARGUMENT_VERSION_NAME);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ((TextView) mRootLayout.findViewById(R.id.tv_update_version)).setText(getString(R.string.base_check_update_version,mVersion));

        TextView tvUpdateMsgTip = (TextView) mRootLayout.findViewById(R.id.tv_update_msg_tip);
        TextView tvUpdateMsg = (TextView) mRootLayout.findViewById(R.id.tv_update_msg);
        ScrollView scrollView = (ScrollView) mRootLayout.findViewById(R.id.scroll_view);

        // Lets a change log longer than the view scroll inside the TextView itself.
        tvUpdateMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdateMsg.setText(mText);

        mRootLayout.findViewById(R.id.tv_btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onComplete runs first. The dialog then closes for every mode except 2, so with
                // mode 2 it stays on screen after the tap.
                mOnCompleteListener.onComplete();
                if (mMode != 2) {
                    dismissAllowingStateLoss();
                }
            }
        });

        ImageView ivClose = (ImageView) mRootLayout.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon reports onCancel and always dismisses, whatever the mode.
                mOnCompleteListener.onCancel();
                dismissAllowingStateLoss();
            }
        });

        // Only mode 1 hides the close icon; 0, 2 and any other value show it.
        if (mMode == 1) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.lib_dialog_update_text;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isWidthMatchScreen() {
        return true;
    }

    /**
     * onComplete is fired by the update button and onCancel by the close icon.
     */
    public interface OnCompleteListener {
        void onComplete();

        void onCancel();
    }
}
