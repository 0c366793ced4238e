/*
 * Offers a choice between camera and picture and reports it through GetPictureInterface.
 * showDialog creates the dialog with empty arguments, keeps the callback in a field, and adds it
 * under the tag "CertGetPictureDialog", allowing state loss. initContentView makes the dialog
 * non-cancellable and wires tv_item1 to doCamera, tv_item2 to doPicture, and tv_canned to a plain
 * dismiss. The overrides ask the base dialog for a bottom position, full screen width and the
 * bottom animation style.
 */
package com.seldera.huafou.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.base.ui.FcbBaseDialog;
import com.seldera.huafou.R;

public class CertGetPictureDialog extends FcbBaseDialog {
    private static final String PARAM_CONTENT = "param_content";
    private String mContent;
    private GetPictureInterface mPictureInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContent = getArguments().getString(PARAM_CONTENT);
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Clears the flag on both the inner Dialog and the DialogFragment, so the back key does
        // not close it; it closes through its buttons.
        getDialog().setCancelable(false);
        setCancelable(false);
        mRootLayout.findViewById(R.id.tv_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then calls back, so the dialog is already closing when
                // doCamera runs; the same order holds for doPicture.
                dismissAllowingStateLoss();
                mPictureInterface.doCamera();
            }
        });
        mRootLayout.findViewById(R.id.tv_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                mPictureInterface.doPicture();
            }
        });
        mRootLayout.findViewById(R.id.tv_canned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public static void showDialog(FragmentManager childFragmentManager, GetPictureInterface inter) {
        CertGetPictureDialog dialog = new CertGetPictureDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        // The callback is held only in a field, so a dialog that the system recreates closes.
        dialog.setInterface(inter);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(dialog, "CertGetPictureDialog");
        transaction.commitAllowingStateLoss();
    }

    private void setInterface(GetPictureInterface inter) {
        mPictureInterface = inter;
    }

    public interface GetPictureInterface {
        void doCamera();

        void doPicture();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.certificate_get_picture_dialog;
    }

    @Override
    protected int getTransitionAnimation(){
        return R.style.DialogBottomAnimStyle;
    }

    @Override
    protected boolean isAtBottom(){
        return true;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isWidthMatchScreen() {
        return true;
    }
}
