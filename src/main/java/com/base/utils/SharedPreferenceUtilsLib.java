/*
 * Reads and writes boolean flags in one private shared preferences file.
 */
package com.base.utils;

import android.content.Context;

/**
 * Flags kept in the shared preferences file "lib_prefs".
 */
public class SharedPreferenceUtilsLib {
    private static final String FILE = "lib_prefs";

    public static boolean getSharedPreferences(String key, boolean defValue, Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setSharedPreferences(String key, boolean value, Context context) {
        // apply returns at once and writes to disk in the background. The new value is already
        // visible to getSharedPreferences when apply returns.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
