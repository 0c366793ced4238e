// Stand-in for the JPush SDK's JPushInterface (cn.jpush), a push service that can't be had here:
// init gives this device a registration id, kept across starts, and binds the app's common
// service (found by its intent filter); no push is ever delivered.
package cn.jpush.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

public class JPushInterface {
    /** The action of the intent filter by which the app's subclass of JCommonService is found. */
    public static final String ACTION_USER_SERVICE = "cn.jiguang.user.service.action";
    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            prefs.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).commit();
        }
        context.bindService(new Intent(ACTION_USER_SERVICE).setPackage(context.getPackageName()), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /** This device's registration id; "" before init. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
