/*
 * Shows a full-width, bottom-anchored, non-cancelable menu with two actions and a cancel entry.
 * showDialog passes the draft count in the arguments and the GetInterface callback directly, then
 * adds the fragment with commitAllowingStateLoss. onCreate reads the count back. initContentView
 * wires tv_item1 and tv_item2 to dismiss and then call item1 or item2, lets tv_canned only
 * dismiss, and writes the count into tv_item2's label.
 */
package com.seldera.huafou.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.base.ui.FcbBaseDialog;
import com.seldera.huafou.R;

public class ToAddPublishDialog extends FcbBaseDialog {

    private static final String PARAM_CONTENT = "param_content";

    private String mContent;
    /**
     * The count shown in the second item's label. It is 0 when the argument is missing.
     */
    private int draftNum;
    private GetInterface mInterface;

    public ToAddPublishDialog() {

    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isWidthMatchScreen() {
        return true;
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
            draftNum = getArguments().getInt("draftNum");
        }

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Clears both the framework dialog's flag and the fragment's flag, matching the overridden
        // hooks.
        getDialog().setCancelable(false);
        setCancelable(false);
        // Each action asks for the dismissal before calling the callback, so the caller reacts
        // with the menu already closing.
        mRootLayout.findViewById(R.id.tv_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
                mInterface.item1();
            }
        });
        // This view's label is overwritten below with a fixed prefix plus the count in full-width
        // brackets. For example, draftNum 3 gives the prefix followed by （3）.
        mRootLayout.findViewById(R.id.tv_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
                mInterface.item2();
            }
        });
        // Cancel only closes the menu, and neither callback fires.
        mRootLayout.findViewById(R.id.tv_canned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        ((TextView)mRootLayout.findViewById(R.id.tv_item2)).setText("草稿箱（"+draftNum+"）");
    }

    @Override
    protected boolean isAtBottom() {
        return true;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.to_add_publish_dialog;
    }

    @Override
    protected int getTransitionAnimation() {
        return R.style.DialogBottomAnimStyle;
    }


    public static void showDialog(FragmentManager manager,int  draftNum, GetInterface inter) {
        ToAddPublishDialog dialog = new ToAddPublishDialog();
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
        void item1();
        void item2();
    }

}
