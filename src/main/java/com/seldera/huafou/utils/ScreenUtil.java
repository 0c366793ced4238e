/*
 * Reads the screen size from the system resources and the status bar height from the platform's
 * dimension, all in pixels.
 */
package com.seldera.huafou.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform defines no such dimension, and the height then
        // falls back to 0 rather than failing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
