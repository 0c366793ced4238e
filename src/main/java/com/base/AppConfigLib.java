package com.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The application Context, the device id and the hot search words of this run.
 */
public class AppConfigLib {
    /**
     * Holds the application Context from init, never an Activity, so this static field does not
     * keep a screen alive.
     */
    private static Context sContext;
    private static List<String> sHotSearch = new ArrayList<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** The device's id, sent as the client id of every request. */
    @SuppressLint("HardwareIds")
    public static String getImei() {
        // Needs init to have run first; before that sContext is null.
        return Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setHotSearch(List<String> hotSearch) {
        // A null list becomes an empty one, so getHotSearch never returns null.
        sHotSearch = hotSearch == null ? new ArrayList<String>() : hotSearch;
    }

    public static List<String> getHotSearch() {
        return sHotSearch;
    }
}
