/*
 * Builds, in code, a popup that shows two choices side by side between an up arrow and a down
 * arrow. Before showing it, the caller sets the row position with setPosition and picks the arrow
 * with showBgUp. Tapping a choice dismisses the popup and reports that position with 0 for the
 * first choice or 1 for the second. Being focusable and outside-touchable with a background set,
 * it closes on an outside tap or the back key.
 */
package com.seldera.huafou.module.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The editor's "add here" popup: pictures (select 0) or a text paragraph (select 1) after the
 * row at the given position, with an arrow that points up or down to that row.
 */
public class PublishWindow extends PopupWindow {
    private final TextView mArrowUp;
    private final TextView mArrowDown;
    private OnSelectChangeListener mListener;
    /**
     * The click handlers read this when tapped, not when built, so setPosition must be called each
     * time before the popup is shown.
     */
    private int mPosition;

    public interface OnSelectChangeListener {
        void onSelectChange(int pos, int select);
    }

    public PublishWindow(Activity activity, int width, int height) {
        super(width, height);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        mArrowUp = arrow(activity, "▲");
        mArrowDown = arrow(activity, "▼");
        LinearLayout items = new LinearLayout(activity);
        items.setBackgroundColor(Color.parseColor("#333333"));
        items.addView(item(activity, "添加图片", 0), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        items.addView(item(activity, "添加文字", 1), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(mArrowUp);
        // Height 0 with weight 1 gives the choices all the height that the arrows leave over.
        root.addView(items, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mArrowDown);
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup; it is transparent
        // so only the content shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView arrow(Activity activity, String text) {
        TextView arrow = new TextView(activity);
        arrow.setText(text);
        arrow.setTextColor(Color.parseColor("#333333"));
        arrow.setGravity(Gravity.CENTER);
        return arrow;
    }

    private TextView item(Activity activity, String text, final int select) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, so it is already closing when the listener acts on
                // the choice.
                dismiss();
                if (mListener != null) {
                    mListener.onSelectChange(mPosition, select);
                }
            }
        });
        return item;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        mListener = listener;
    }

    /** up: the popup opens below its row, so the arrow is on top. */
    public void showBgUp(boolean up) {
        // Exactly one arrow is visible; GONE rather than INVISIBLE means the hidden arrow takes no
        // space, and the choices grow into it.
        mArrowUp.setVisibility(up ? View.VISIBLE : View.GONE);
        mArrowDown.setVisibility(up ? View.GONE : View.VISIBLE);
    }
}
