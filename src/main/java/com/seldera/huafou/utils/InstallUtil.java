/*
 * Starts the platform package installer on an APK file, using an intent that opens in a new task.
 */
package com.seldera.huafou.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class InstallUtil {

    /** Opens the system installer on the APK at apkPath, shared through the app's FileProvider. */
    public static void installApk(Context context, String apkPath) {
        File file = new File(apkPath);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        //Android  7.0+ 采用FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // apkPath, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, "com.seldera.cn", file);
        }
        // Lets the installer read the content Uri. FLAG_ACTIVITY_NEW_TASK allows the start to come
        // from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
