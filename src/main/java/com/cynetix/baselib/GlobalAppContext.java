package com.cynetix.baselib;

import android.content.Context;

/**
 * The application Context, set once by the Application at start.
 */
public class GlobalAppContext {
    private static Context sContext;

    public static void init(Context context) {
        // Keeps the application Context, not the one passed in, so no Activity is held for the
        // life of the process.
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        // null until init has run.
        return sContext;
    }
}
