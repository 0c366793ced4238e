/*
 * Builds a toast whose view is one white text on a rounded, mostly opaque black box, placed at the
 * screen's centre; setMsg replaces that text before show is called.
 */
package com.seldera.huafou.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast in the middle of the screen for points earned ("+N").
 */
public class MyToast extends Toast {
    private final TextView mMsg;

    public MyToast(Context context) {
        super(context);
        mMsg = new TextView(context);
        mMsg.setTextColor(Color.WHITE);
        mMsg.setTextSize(16);
        // 16 dp in pixels; it is used for the side padding, for the corner radius, and halved for
        // the top and bottom padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mMsg.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding);
        mMsg.setBackground(background);
        setView(mMsg);
        setGravity(Gravity.CENTER, 0, 0);
    }

    public void setMsg(String msg) {
        mMsg.setText(msg);
    }
}
