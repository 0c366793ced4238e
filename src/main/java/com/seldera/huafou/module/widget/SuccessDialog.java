/*
 * Builds a card dialog with a fixed title, a points line in the accent colour and a button whose
 * only job is to dismiss the dialog; setNum fills the points line.
 */
package com.seldera.huafou.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * "签到成功" with the points that the sign-in earned.
 */
public class SuccessDialog extends CardDialog {
    private final TextView mNum;

    public SuccessDialog(Context context, int width, int height) {
        super(context, width, height);
        addText(mCard, "签到成功", 18, Color.BLACK);
        mNum = addText(mCard, "", 16, Color.parseColor("#EDB91D"));
        addButton(mCard, "知道了").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setNum(int pearlNum) {
        // E.g. setNum(5) shows 积分 +5; until setNum is called the line is empty.
        mNum.setText("积分 +" + pearlNum);
    }
}
