/*
 * EditText that keeps the cursor at the end of its text and swallows a touch press arriving within
 * 500 ms of the previous press.
 */
package com.base.keyboard.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {

    /**
     * Time of the last ACTION_DOWN in wall-clock ms; it starts at 0, so the first press passes.
     */
    private long lastTime = 0;


    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 光标始终保持在文本末尾
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Moves both ends to the text length, so a selected range or tapped position collapses to
        // the end.
        setSelection(getText().length());
    }


    // 500 毫秒内的重复按下被吞掉
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long curTime = System.currentTimeMillis();
            if (curTime - lastTime < 500) {
                // Recording swallowed presses as well means taps 300 ms apart are all dropped
                // after the first.
                lastTime = curTime;
                return true;
            }
            lastTime = curTime;
        }


        return super.onTouchEvent(event);
    }



}
