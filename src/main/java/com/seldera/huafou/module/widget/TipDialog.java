/*
 * Builds a card dialog with an empty title, an empty message and a row holding cancel then
 * confirm. The caller fills in both texts and sets a listener for each button.
 */
package com.seldera.huafou.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with a title and 取消 / 确定 buttons.
 */
public class TipDialog extends CardDialog {
    private final TextView mTitle;
    private final TextView mTip;
    private final TextView mCancel;
    private final TextView mOk;

    public TipDialog(Context context, int width, int height) {
        super(context, width, height);
        mTitle = addText(mCard, "", 17, Color.BLACK);
        mTip = addText(mCard, "", 15, Color.DKGRAY);
        LinearLayout buttons = addRow();
        mCancel = addText(buttons, "取消", 15, Color.GRAY);
        mOk = addButton(buttons, "确定");
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setTipGravity(int gravity) {
        // Only the message's alignment changes, e.g. Gravity.LEFT for a long message; the title
        // keeps its own.
        mTip.setGravity(gravity);
    }

    /**
     * A View holds one click listener, so each call replaces the one set before.
     */
    public void setOkBtnListener(View.OnClickListener listener) {
        mOk.setOnClickListener(listener);
    }

    public void setCancelBtnListener(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }
}
