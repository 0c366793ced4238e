/*
 * Shows a three-entry feedback menu whose choices go to a GetInterface callback. showDialog puts
 * the draft count into the arguments under "draftNum", keeps the callback in a field and adds the
 * dialog, allowing state loss; onCreate reads the count into draftNum. tv_item1 and tv_canned
 * dismiss the dialog and then call item1 or item3. tv_item2 calls item2 with the dialog itself and
 * leaves it open. The back key and outside taps may close it, and it asks the base dialog for
 * neither a bottom position nor full width.
 */
package com.seldera.huafou.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.base.ui.FcbBaseDialog;
import com.seldera.huafou.R;

public class FeedBackDialog extends FcbBaseDialog {
    private static final String PARAM_CONTENT = "param_content";
    private String mContent;
    private GetInterface mInterface;
    private int draftNum;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContent = getArguments().getString(PARAM_CONTENT);
            // A missing "draftNum" reads as 0.
            draftNum = getArguments().getInt("draftNum");
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Sets the flag on both the inner Dialog and the DialogFragment so the back key closes it.
        getDialog().setCancelable(true);
        setCancelable(true);
        mRootLayout.findViewById(R.id.tv_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                mInterface.item1();
            }
        });
        mRootLayout.findViewById(R.id.tv_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here; the callback receives the dialog, and closing it is left to
                // that code.
                mInterface.item2(FeedBackDialog.this);
            }
        });
        mRootLayout.findViewById(R.id.tv_canned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Cancel dismisses and still reports item3, so the caller hears about a cancel
                // too.
                mInterface.item3();
            }
        });
        TextView tv_item2 = (TextView) mRootLayout.findViewById(R.id.tv_item2);
    }

    public static void showDialog(FragmentManager childFragmentManager, int draftNum, GetInterface inter) {
        FeedBackDialog dialog = new FeedBackDialog();
        Bundle bundle = new Bundle();
        // This key must match the "draftNum" read in onCreate.
        bundle.putInt("draftNum", draftNum);
        dialog.setArguments(bundle);
        // The callback is held only in a field, so a dialog that the system recreates closes.
        dialog.setInterface(inter);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(dialog, "CertGetPictureDialog");
        transaction.commitAllowingStateLoss();
    }

    private void setInterface(GetInterface inter) {
        mInterface = inter;
    }

    public interface GetInterface {
        void item1();

        void item2(FeedBackDialog dialogView);

        void item3();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.feedback_dialog;
    }

    @Override
    protected int getTransitionAnimation() {
        return R.style.DialogBottomAnimStyle;
    }

    @Override
    protected boolean isAtBottom() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isWidthMatchScreen() {
        return false;
    }
}
