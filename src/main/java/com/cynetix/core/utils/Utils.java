package com.cynetix.core.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /** The given share of the screen width, in pixels. */
    public static int getScreenWidth(Context context, float ratio) {
        // Truncates: 0.5 of 1081 px gives 540.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * ratio);
    }

    /** The given share of the screen height, in pixels. */
    public static int getScreenHeight(Context context, float ratio) {
        return (int) (context.getResources().getDisplayMetrics().heightPixels * ratio);
    }

    public static String formatDate(Date date, String pattern) {
        // A new format each call, as SimpleDateFormat is not thread-safe; Locale.CHINA fixes month
        // and day names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
