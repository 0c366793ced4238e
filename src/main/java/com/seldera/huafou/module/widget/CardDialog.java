/*
 * A base for the app's small dialogs. The constructor builds a vertical white card with rounded
 * corners and 20 dp padding as the content, clears the window background so the corners show, and
 * sizes the window. Subclasses fill the card through the helpers. addRow appends a horizontal row,
 * and texts added to one row share its width equally.
 */
package com.seldera.huafou.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A white card of lines of text and buttons, the given width and height (0 for its content's),
 * shared by the app's small dialogs.
 */
abstract class CardDialog extends Dialog {
    /**
     * The vertical container that every line and row is added to.
     */
    protected final LinearLayout mCard;

    CardDialog(Context context, int width, int height) {
        super(context);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts dp to pixels. At density 2 the padding becomes 40 px and the corner radius 16
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        mCard = new LinearLayout(context);
        mCard.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * density);
        mCard.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        mCard.setBackground(background);
        setContentView(mCard);
        // A transparent window background leaves only the rounded card visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Values are in pixels, and 0 or less means wrap content. For example, (600, 0) gives a
        // window 600 px wide whose height follows the card.
        getWindow().setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Creates centred text and appends it to the given parent, with layout set for a row or for
     * the card.
     */
    protected TextView addText(ViewGroup parent, String text, float sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        // The vertical padding is 8 raw pixels.
        view.setPadding(0, 8, 0, 8);
        // Zero width with weight 1 makes the children of a row split its width equally, so two
        // buttons each take half.
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // In the vertical card, weight would act on height, so the text is given full width and
        // its own height instead.
        if (parent == mCard) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /** A button: dark text on the theme's yellow. */
    protected TextView addButton(ViewGroup parent, String text) {
        // Built through addText, so a button follows the same row or card layout rules.
        TextView button = addText(parent, text, 15, Color.parseColor("#333333"));
        button.setBackgroundColor(Color.parseColor("#FFDB24"));
        return button;
    }

    protected LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        // Appended at the end of the card. A LinearLayout is horizontal by default, and in the
        // vertical card it takes the full width.
        mCard.addView(row);
        return row;
    }
}
