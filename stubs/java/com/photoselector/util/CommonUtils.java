// Stand-in for the photo-selector module (com.photoselector), which no registry serves: only what the app calls.
package com.photoselector.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CommonUtils {
    public static final String EXTRA_MAX = "key_max";

    /** A Uri that the camera can write to: dir/fileName, shared through the app's FileProvider. */
    public static Uri createFileUri(Context context, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, fileProviderAuthority(context), file);
    }

    /** The same, in the app's images folder. */
    public static Uri createFileUri(Context context, String fileName) {
        return createFileUri(context, context.getFilesDir() + File.separator + "images" + File.separator, fileName);
    }

    private static String fileProviderAuthority(Context context) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                if (FileProvider.class.getName().equals(provider.name)) {
                    return provider.authority;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        throw new IllegalStateException("the manifest declares no FileProvider");
    }

    /** Opens the camera; its picture lands in output and the result comes back as request code 1. */
    public static void getPhotoFromCamera(PackageManager packageManager, Activity activity, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(packageManager) != null) {
            activity.startActivityForResult(intent, 1);
        }
    }

    /** Starts the selector for up to maxCount photos; they come back under requestCode. */
    public static void launchActivityForResult(Activity activity, Class<?> cls, int requestCode, int maxCount) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_MAX, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
