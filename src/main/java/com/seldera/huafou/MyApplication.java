package com.seldera.huafou;

import android.app.Application;

import com.base.AppConfigLib;
import com.cynetix.baselib.GlobalAppContext;
import com.seldera.huafou.module.http.HttpClient2;

import cn.sharesdk.framework.ShareSDK;

/**
 * Sets up the app's global contexts and the sharing library at start.
 */
public class MyApplication extends Application {
    /** The privacy policy and the user agreement, shown from the login screen. */
    public static String privacy = HttpClient2.BASE_URL + "/h5/privacy";
    public static String agreement = HttpClient2.BASE_URL + "/h5/agreement";

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalAppContext.init(this);
        AppConfigLib.init(this);
        ShareSDK.initSDK(this);
    }
}
