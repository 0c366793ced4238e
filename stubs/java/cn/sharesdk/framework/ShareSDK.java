// Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: a share goes to the
// system share sheet instead of the WeChat client, and its outcome is reported to the listener.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(context, name);
    }
}
