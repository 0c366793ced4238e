/*
 * Builds a two-button dialog on top of FcbBaseDialog. showDialog stores the title, content, button
 * texts and content gravity in the arguments, sets cancelable, attaches the listener and adds the
 * fragment. initContentView later reads those arguments back into the layout and hides an empty
 * title or content. The shorter overloads pass an empty content, cancelable true and centred
 * content.
 */
package com.base.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.R;

/**
 * A confirm dialog: a title, an optional content and two buttons; a tap on either closes it and
 * tells the listener.
 */
public class CommonDialog extends FcbBaseDialog {
    /**
     * The listener is kept in a field, not in the arguments, so a dialog the system recreates has
     * none. This is why FcbBaseDialog closes such dialogs.
     */
    private OnDialogBtnListener mListener;

    public interface OnDialogBtnListener {
        void onLeft(CommonDialog dialog);

        void onRight(CommonDialog dialog);
    }

    public static void showDialog(FragmentManager manager, String title, String btnLeft, String btnRight,
                                  OnDialogBtnListener listener) {
        // The empty content makes setText hide the content view.
        showDialog(manager, title, "", btnLeft, btnRight, listener);
    }

    public static void showDialog(FragmentManager manager, String title, String content, String btnLeft,
                                  String btnRight, OnDialogBtnListener listener) {
        showDialog(manager, title, content, btnLeft, btnRight, true, Gravity.CENTER, listener);
    }

    /** contentGravity places the content text, e.g. Gravity.LEFT for a list of changes. */
    public static void showDialog(FragmentManager manager, String title, String content, String btnLeft,
                                  String btnRight, boolean cancelable, int contentGravity,
                                  OnDialogBtnListener listener) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("btnLeft", btnLeft);
        args.putString("btnRight", btnRight);
        args.putInt("contentGravity", contentGravity);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        dialog.mListener = listener;
        // commitAllowingStateLoss still adds the dialog after the activity has saved its state,
        // where commit would throw. Every instance uses the same tag.
        manager.beginTransaction().add(dialog, "CommonDialog").commitAllowingStateLoss();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_notice_commom;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Touching outside closes the dialog only when it is cancelable. A dialog shown with
        // cancelable false stays open until a button is tapped.
        return isCancelable();
    }

    @Override
    protected void initContentView() {
        Bundle args = getArguments();
        setText(R.id.tv_title, args.getString("title"));
        TextView content = setText(R.id.tv_content, args.getString("content"));
        // Applies the gravity passed to showDialog, which is Gravity.CENTER unless the caller
        // chose otherwise.
        content.setGravity(args.getInt("contentGravity"));
        TextView left = (TextView) mRootLayout.findViewById(R.id.tv_back);
        TextView right = (TextView) mRootLayout.findViewById(R.id.tv_i_known);
        left.setText(args.getString("btnLeft"));
        right.setText(args.getString("btnRight"));
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and the listener gets the
                // dialog itself as its argument.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onLeft(CommonDialog.this);
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onRight(CommonDialog.this);
                }
            }
        });
    }

    private TextView setText(int id, String text) {
        TextView view = (TextView) mRootLayout.findViewById(id);
        view.setText(text);
        // A null or empty text sets the view to GONE, so it takes no space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }
}
