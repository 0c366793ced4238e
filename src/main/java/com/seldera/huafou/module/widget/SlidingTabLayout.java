package com.seldera.huafou.module.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip: the tab layout library's, under the app's own name.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {
    /**
     * Only the attribute constructor, so it is made from layouts only.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
