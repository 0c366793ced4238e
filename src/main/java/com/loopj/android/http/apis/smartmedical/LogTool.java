package com.loopj.android.http.apis.smartmedical;

import com.base.network.net.utils.LoggerUtils;

/**
 * The HTTP handlers' log; it writes through LoggerUtils.
 */
public class LogTool {
    public static void e(String tag, String msg) {
        // Only the error level is offered.
        LoggerUtils.e(tag, msg);
    }
}
