/*
 * Draws letters in equal-height cells down the view and turns touches into letter choices.
 * setLetters replaces the letters and clears the highlight. onTouchEvent maps the finger's y to a
 * cell and reports each newly reached letter once. When the finger lifts, the highlight is
 * cleared. onDraw paints the chosen cell in the accent colour and the rest in dark grey.
 */
package com.seldera.huafou.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of letters; touching or sliding over it reports the letter under the finger.
 */
public class LettersBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mLetters = new String[0];
    private OnLetterChangeListener mListener;
    /**
     * Index of the highlighted letter, or -1 for none; comparing against it keeps one slide from
     * reporting the same letter twice.
     */
    private int mChoose = -1;

    public interface OnLetterChangeListener {
        void onTouchingLetterChanged(String s);
    }

    public LettersBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp turned into pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    public void setLetters(String[] letters) {
        // A null array becomes an empty one, so onDraw and onTouchEvent can rely on length.
        mLetters = letters == null ? new String[0] : letters;
        mChoose = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        float cell = (float) getHeight() / mLetters.length;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#EDB91D") : Color.DKGRAY);
            // The baseline is the cell's centre plus a third of the text size, which lowers the
            // glyph so it looks centred; e.g. a 300 px view with 10 letters has 30 px cells, so
            // letter 2 is drawn at y = 75 + size/3.
            canvas.drawText(mLetters[i], getWidth() / 2f, cell * i + cell / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return false;
        }
        // Clamped because the finger may slide above or below the view; e.g. y = 155 in a 300 px
        // view with 10 letters gives (int) 5.16 = 5, and y = 400 gives 13, clamped to 9.
        int index = Math.min(mLetters.length - 1, Math.max(0, (int) (event.getY() / getHeight() * mLetters.length)));
        // Lifting or cancelling clears the highlight without calling the listener.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
        } else if (index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters[index]);
            }
        }
        invalidate();
        // Returning true keeps the move events of the gesture coming to this view.
        return true;
    }
}
