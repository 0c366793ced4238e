/*
 * Shows a two-button notice dialog with an optional title and body text. The static showDialog
 * packs the texts and the cancelable flag into the fragment arguments, attaches the listener
 * directly, and adds the fragment with commitAllowingStateLoss. onCreate reads the arguments back
 * into fields, and initContentView applies them to the layout and wires the two buttons to onLeft
 * and onRight. The cancelable flag drives back-press and touch-outside behaviour through the
 * overridden hooks. The button handlers do not dismiss the dialog themselves; the listener
 * receives the dialog and decides.
 */
package com.seldera.huafou.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.ui.FcbBaseDialog;
import com.seldera.huafou.R;

public class SimpleUpdateDialog extends FcbBaseDialog {

    /**
     * Texts read from the arguments in onCreate. A null or empty title or content hides that view,
     * and a null or empty button text keeps the layout's own label.
     */
    private String mtitle;
    private String mContent;
    private String mBtnLeft;
    private String mBtnRight;
    /**
     * When arguments are present, a missing key gives true. With no arguments at all, onCreate
     * skips the read and the field keeps Java's default of false.
     */
    private boolean mIsCancelable;
    /**
     * Set only through setOnCertListener and may be null, so each click handler checks it before
     * calling.
     */
    private OnDialogBtnListener mListener;

    /**
     * Callbacks for the left (tv_back) and right (tv_i_known) buttons. Each one gets the dialog so
     * the handler can dismiss it.
     */
    public interface OnDialogBtnListener {
        void onLeft(SimpleUpdateDialog dialog);

        void onRight(SimpleUpdateDialog dialog);
    }

    /**
     * The listener is not kept in the arguments, so a dialog recreated by the system closes.
     */
    public void setOnCertListener(OnDialogBtnListener listener) {
        mListener = listener;
    }

    public SimpleUpdateDialog() {

    }

    @Override
    public boolean isCancelable() {
        return mIsCancelable;
    }

    /**
     * Uses the same flag as isCancelable, so taps outside the window follow the back-key rule.
     */
    @Override
    protected boolean isCancelableOnTouchOutside() {
        return mIsCancelable ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mtitle = getArguments().getString("title");
            mContent = getArguments().getString("content");
            mBtnLeft = getArguments().getString("btnLeft");
            mBtnRight = getArguments().getString("btnRight");
            mIsCancelable = getArguments().getBoolean("isCancelable", true);
        }

    }


    /**
     * Overload that passes empty content, so initContentView hides the content view.
     */
    public static void showDialog(FragmentManager manager
            , String title
            , String btnLeft
            , String btnRight
            , boolean iSCancelable
            , OnDialogBtnListener listener) {
        showDialog(manager, title, "", btnLeft, btnRight,iSCancelable, listener);
    }

    /**
     * Builds a fresh instance on every call. commitAllowingStateLoss lets this run after the host
     * has saved its state, though the transaction can then be lost on restore.
     */
    public static void showDialog(FragmentManager manager
            , String title, String content, String btnLeft
            , String btnRight, boolean iSCancelable
            , OnDialogBtnListener listener) {

        SimpleUpdateDialog simpleUpdateDialog = new SimpleUpdateDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("btnLeft", btnLeft);
        args.putString("btnRight", btnRight);
        args.putBoolean("isCancelable", iSCancelable);
        simpleUpdateDialog.setArguments(args);
        simpleUpdateDialog.setOnCertListener(listener);
        manager.beginTransaction().add(simpleUpdateDialog, "CommonDialog").commitAllowingStateLoss();
    }



    @Override
    protected void initContentView() {
        super.initContentView();
        // Back closes the dialog only when the caller asked for a cancelable one.
        getDialog().setCancelable(mIsCancelable);
        // The framework Dialog and the DialogFragment each keep their own cancelable flag, so both
        // are set to the same value.
        setCancelable(mIsCancelable);
        mRootLayout.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeft(SimpleUpdateDialog.this);
                }
            }
        });


        mRootLayout.findViewById(R.id.tv_i_known).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRight(SimpleUpdateDialog.this);
                }
            }
        });

        // An empty title hides the view instead of leaving a blank line. For example, passing ""
        // as the title sets the view to GONE.
        if (!TextUtils.isEmpty(mtitle)){
            ((TextView)mRootLayout.findViewById(R.id.tv_title)).setText(mtitle);
            mRootLayout.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        }else {
            mRootLayout.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mContent)){
            ((TextView)mRootLayout.findViewById(R.id.tv_content)).setText(mContent);
            mRootLayout.findViewById(R.id.tv_content).setVisibility(View.VISIBLE);
        }else {
            mRootLayout.findViewById(R.id.tv_content).setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(mBtnLeft)){
            ((TextView)mRootLayout.findViewById(R.id.tv_back)).setText(mBtnLeft);
        }

        if (!TextUtils.isEmpty(mBtnRight)){
            ((TextView)mRootLayout.findViewById(R.id.tv_i_known)).setText(mBtnRight);
        }

    }




    @Override
    protected int getContentLayout() {
        return R.layout.dialog_notice_commom;
    }

    @Override
    protected float getWidthRatio() {
        // Width fraction given to the base dialog for sizing.
        return 0.76f;
    }

}
