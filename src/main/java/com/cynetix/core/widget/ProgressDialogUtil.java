/*
 * Wraps one lazily created LoadingDialog per instance and shows or cancels it on request, printing
 * any exception instead of throwing it. The message resource id is stored so the dialog, built on
 * first show, uses the latest id, while later setResId calls retitle an existing dialog directly.
 */
package com.cynetix.core.widget;

import android.content.Context;

import com.cynetix.basicres.R;

public class ProgressDialogUtil {

    private static final int DEFAULT_RESID = R.string.common_tip_loading;
    private Context mContext;
    private LoadingDialog loadingDialog;
    /**
     * String resource id applied when the dialog is created; the one-argument constructor sets it
     * to the loading tip.
     */
    private int resId = 0;

    public ProgressDialogUtil(Context context) {
        this(context, DEFAULT_RESID);
    }

    public ProgressDialogUtil(Context mContext, int resId) {
        this.mContext = mContext;
        this.resId = resId;
    }

    /**
     * The first call builds and shows the dialog; later calls reuse it and skip show() if it is
     * already visible.
     */
    public void showProgressDialog() {
        try {
            if (checkDialog()) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            } else {
                createProgressDialog(resId);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing before the first show; cancel() hides the dialog but keeps the instance for
     * reuse.
     */
    public void closeProgressDialog() {
        try {
            if (checkDialog()) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so the back key cannot close it and only closeProgressDialog hides it.
     */
    private void createProgressDialog(int resid) {
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setMessage(mContext.getString(resid));
        /* 他点击其他地方 无法dismis Dialog */
        loadingDialog.setCancelable(false);
    }
    public void setResId(int resId) {
        this.resId = resId;
        if (loadingDialog != null) {
            loadingDialog.setMessage(mContext.getString(resId));
        }
    }
    private boolean checkDialog() {
        if (loadingDialog != null) {
            return true;
        } else {
            return false;
        }
    }
}
