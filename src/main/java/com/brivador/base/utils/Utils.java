/*
 * Builds and shows the two dialogs the base screens use around a request, a blocking loading
 * dialog and a retry dialog, and returns each so the caller can dismiss it.
 */
package com.brivador.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.brivador.base.interfaces.HttpReloadInterface;
import com.cynetix.core.widget.LoadingDialog;

public class Utils {

    /** Shows a loading dialog and returns it. */
    public static Dialog showProgressDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        // Not cancelable, so the back key leaves it up and only a dismiss of the returned dialog
        // closes it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows a dialog whose button tries the request with this id again. */
    public static Dialog showReloadDialog(Context context, final HttpReloadInterface reload, final String requestId) {
        Dialog dialog = new Dialog(context);
        Button retry = new Button(context);
        retry.setText("加载失败，点击重试");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after the tap, and the id tells one handler which request
                // to repeat.
                reload.onReload(requestId);
            }
        });
        dialog.setContentView(retry);
        dialog.show();
        return dialog;
    }
}
