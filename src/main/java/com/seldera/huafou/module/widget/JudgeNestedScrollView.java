package com.seldera.huafou.module.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NestedScrollView that can leave touches to its children (setNeedScroll(false)), e.g. once
 * a pinned tab strip lets the inner list scroll.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * Starts true, so it acts as a plain NestedScrollView until told otherwise.
     */
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false it never intercepts and super is not asked, so every touch goes to the
        // children.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
