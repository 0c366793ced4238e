/*
 * Resource lookups: strings resolve through the global application context, while colors use the
 * caller's context and ContextCompat, which handles the differences between API levels.
 */
package com.cynetix.baselib.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.cynetix.baselib.GlobalAppContext;

/**
 * 资源工具类，用于获取字符串，color等资源
 */

public class ResUtil {

    /**
     * 获取string字符串资源
     */
    public static String getString(@StringRes int resId) {
        return GlobalAppContext.getApplicationContext().getString(resId);
    }

    /**
     * 获取color资源文件
     */
    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
