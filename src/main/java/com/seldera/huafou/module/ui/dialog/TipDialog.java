/*
 * Shows a non-cancelable tip dialog with a single exit, tv_back, which dismisses the dialog and
 * then calls the caller's GetInterface.item. showDialog stores draftNum in the arguments, sets the
 * callback directly and adds the fragment with commitAllowingStateLoss, and onCreate reads the
 * arguments back. Cancelation is turned off in three places: the overridden isCancelable and
 * isCancelableOnTouchOutside hooks, and the explicit setCancelable calls in initContentView.
 */
package com.seldera.huafou.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.base.ui.FcbBaseDialog;
import com.seldera.huafou.R;

public class TipDialog extends FcbBaseDialog {

    private static final String PARAM_CONTENT = "param_content";

    private String mContent;
    private int draftNum;
    /**
     * Set only by showDialog, through setInterface.
     */
    private GetInterface mInterface;

    public TipDialog() {

    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isWidthMatchScreen() {
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContent = getArguments().getString(PARAM_CONTENT);
            // getInt yields 0 when the key is absent.
            draftNum = getArguments().getInt("draftNum");
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getDialog().setCancelable(false);
        setCancelable(false);

        mRootLayout.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, allowing state loss so the tap still works after the host has
                // saved its state, then notifies the caller.
                dismissAllowingStateLoss();
                mInterface.item();
            }
        });

    }

    /**
     * The dialog is placed away from the bottom, yet getTransitionAnimation still gives it the
     * bottom animation style.
     */
    @Override
    protected boolean isAtBottom() {
        return false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.tip_dialog;
    }

    @Override
    protected int getTransitionAnimation() {
        return R.style.DialogBottomAnimStyle;
    }


    public static void showDialog(FragmentManager manager, int draftNum, GetInterface inter) {
        TipDialog dialog = new TipDialog();
        Bundle args = new Bundle();
        args.putInt("draftNum", draftNum);
        dialog.setArguments(args);
        dialog.setInterface(inter);
        manager.beginTransaction().add(dialog, "CertGetPictureDialog").commitAllowingStateLoss();
    }

    private void setInterface(GetInterface inter) {
        mInterface = inter;
    }

    public interface GetInterface {
        void item();
    }

}
