package com.seldera.huafou.module.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager inside a scroll view; its height is set by the screen that holds it.
 */
public class SuperViewPager extends ViewPager {
    /**
     * Attribute constructor only; it adds no behaviour of its own.
     */
    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
