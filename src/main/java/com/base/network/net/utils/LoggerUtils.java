/*
 * Wraps android.util.Log behind one process-wide switch that turns output on or off. Output is on
 * until init is called with false.
 */
package com.base.network.net.utils;

import android.util.Log;

/**
 * 日志打印工具类
 */
public class LoggerUtils {
    /**
     * Static and unsynchronized, so init should be called once at startup, before logging begins.
     */
    private static boolean IS_PRINTABLE = true;

    public static void init(boolean isPrintable) {
        IS_PRINTABLE = isPrintable;
    }

    public static void v(String log_tag, String content) {
        if (IS_PRINTABLE && content != null) {
            Log.v(log_tag, content);
        }
    }

    public static void i(String log_tag, String content) {
        if (IS_PRINTABLE && content != null) {
            Log.i(log_tag, content);
        }
    }

    /**
     * Nothing is logged when args is null. A format string that does not match args makes
     * String.format throw.
     */
    public static void i(String log_tag, String msgFormat, Object... args) {
        if (IS_PRINTABLE && msgFormat != null && args != null) {
            Log.i(log_tag, String.format(msgFormat, args));
        }
    }

    public static void d(String log_tag, String content) {
        if (IS_PRINTABLE && content != null) {
            Log.d(log_tag, content);
        }
    }

    /**
     * Same rules as the formatted i overload: null args skips logging, and a mismatched format
     * throws.
     */
    public static void d(String log_tag, String msg, Object... args) {
        if (IS_PRINTABLE && msg != null && args != null) {
            Log.d(log_tag, String.format(msg, args));
        }
    }

    public static void w(String log_tag, String content) {
        if (IS_PRINTABLE && content != null) {
            Log.w(log_tag, content);
        }
    }

    public static void e(String log_tag, String content) {
        if (IS_PRINTABLE && content != null) {
            Log.e(log_tag, content);
        }
    }

    /**
     * This overload ignores the switch and null checks, so it logs even when printing is off.
     * Log.e also appends the throwable's stack trace.
     */
    public static void e(String log_tag, String content, Throwable throwable) {
        Log.e(log_tag, content, throwable);
    }

    /**
     * This is hard-coded and does not reflect the printing switch.
     */
    public static boolean isDebug() {
        return false;
    }
}
