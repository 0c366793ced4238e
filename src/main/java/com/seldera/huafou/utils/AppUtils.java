/*
 * Reads the app's own package info through the global application context, so callers need no
 * Context of their own.
 */
package com.seldera.huafou.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cynetix.baselib.GlobalAppContext;

public class AppUtils {

    /** The app's version name from the manifest. */
    public static String getVersionName() {
        Context context = GlobalAppContext.getApplicationContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws this checked exception for an unknown package; in that case an
            // empty string comes back.
            return "";
        }
    }
}
