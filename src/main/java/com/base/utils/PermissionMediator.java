/*
 * Wraps an RxPermissions request in a callback object. A single permission goes to the overload
 * that takes one name. Several permissions go to the array overload, together with each one's
 * state as read after the answer.
 */
package com.base.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions. When they are already granted the answer comes at once, before
 * checkPermission returns.
 */
public class PermissionMediator {

    public static void checkPermission(final Activity activity, final String[] permissions,
                                       final DefaultPermissionRequest request) {
        new RxPermissions(activity).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                // A single permission gets only the overall answer and its own name.
                if (permissions.length == 1) {
                    request.onPermissionRequest(granted, permissions[0]);
                    return;
                }
                int[] grantResults = new int[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    // checkSelfPermission gives PERMISSION_GRANTED or PERMISSION_DENIED for each
                    // entry, in the same order as permissions.
                    grantResults[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
                }
                request.onPermissionRequest(granted, permissions, grantResults);
            }
        });
    }

    /** The answer: granted is true when every permission asked for is granted. */
    public static class DefaultPermissionRequest {
        /**
         * Both overloads do nothing by default. Override the one that matches how many permissions
         * are asked for.
         */
        public void onPermissionRequest(boolean granted, String permission) {
        }

        public void onPermissionRequest(boolean granted, @NonNull String[] permissions, int[] grantResults) {
        }
    }
}
