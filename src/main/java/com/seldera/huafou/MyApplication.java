package com.seldera.huafou;

import android.app.Application;

import com.base.AppConfigLib;
import com.cynetix.baselib.GlobalAppContext;
import com.seldera.huafou.module.http.HttpClient2;
import com.seldera.huafou.utils.GlobalData;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

/**
 * Sets up the app's global contexts, push (its registration id goes with the login) and the
 * sharing library at start.
 */
public class MyApplication extends Application {
    /**
     * The privacy policy and the user agreement, shown from the login screen; WebActivity sends
     * them to the server that the huafou.api.url setting names when the page is opened.
     */
    public static String privacy = HttpClient2.BASE_URL + "/h5/privacy";
    /**
     * Built once when the class loads; the setting moves it only where the URL goes through
     * HttpClient.pageUrl.
     */
    public static String agreement = HttpClient2.BASE_URL + "/h5/agreement";

    @Override
    public void onCreate() {
        super.onCreate();
        // First, so the inits after it and any later caller find the Context set.
        GlobalAppContext.init(this);
        AppConfigLib.init(this);
        JPushInterface.init(this);
        // Must follow JPushInterface.init; whatever id it holds at this point is what gets stored.
        GlobalData.getInstance().setRegID(JPushInterface.getRegistrationID(this));
        ShareSDK.initSDK(this);
    }
}
