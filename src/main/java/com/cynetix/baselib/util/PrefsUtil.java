/*
 * Wraps Android SharedPreferences in static get and set helpers over two separate stores. The
 * first is a private file named by PERMANENT_PREFS, reached through a Context the caller passes
 * in. The second is the app's default preferences, reached through GlobalAppContext by the methods
 * ending in Default, which take no Context. Each setter opens an editor, writes one key and
 * commits; each getter returns a fixed fallback when the key is missing. Objects are stored as
 * JSON strings through the shared Gson instance. Because the stores are separate, a value written
 * with setString is not seen by getStringDefault under the same key.
 */
package com.cynetix.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cynetix.baselib.GlobalAppContext;

/**
 * 存储型工具类
 * 为存储信息内容
 */

public class PrefsUtil {
    /**
     * Shared by saveObject, readObject and their Default variants; it is public and not final, so
     * reassigning it changes how every stored object is encoded and decoded from then on.
     */
    public static Gson sGson = new Gson();
    /**
     * The Context-taking methods below each pass this name to getSharedPreferences themselves
     * rather than calling getPermanent, so all of them target this same private file.
     */
    public static final String PERMANENT_PREFS = "permanent_prefs";

    public static final String FIRST_OPEN_APP = "first_open_app";

    /**
     * Needs no Context argument because it asks GlobalAppContext for the application context, so
     * it depends on that context being available when called.
     */
    public static SharedPreferences getInstance() {
        return PreferenceManager.getDefaultSharedPreferences(GlobalAppContext.getApplicationContext());
    }

    public static SharedPreferences getPermanent(Context context) {
        return context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
    }

    public static void remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // commit writes to storage synchronously on the calling thread; the boolean result that
        // reports success is ignored here and in every setter below.
        editor.commit();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        // A missing key returns -1, so a stored -1 cannot be told apart from absence; a key that
        // holds a non-long value makes SharedPreferences throw ClassCastException.
        return preferences.getLong(key, -1L);
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        // A missing key returns an empty string, the same as a stored empty string.
        return preferences.getString(key, "");
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        // A missing key reads as false, so callers cannot tell an unset flag from one stored as
        // false.
        return preferences.getBoolean(key, false);
    }

    public static void saveObject(Context context, String key, Object object) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Gson turns a null object into the text "null", which readObject later parses back to
        // null.
        editor.putString(key, sGson.toJson(object));
        editor.commit();
    }

    public static <T> T readObject(Context context, String key, Class<T> clazz) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        String strJson = preferences.getString(key, "");
        // A missing key and a stored empty string both return null without calling Gson; text that
        // is not valid JSON for clazz makes Gson throw.
        if (!TextUtils.isEmpty(strJson)) {
            return sGson.fromJson(strJson, clazz);
        }
        return null;
    }

    /**
     * The Default methods from here on mirror the Context versions above, with the same fallbacks,
     * but act on the default preferences store.
     */
    public static void removeDefault(String key) {
        SharedPreferences preferences = getInstance();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void setLongDefault(String key, long value) {
        SharedPreferences preferences = getInstance();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLongDefault(String key) {
        SharedPreferences preferences = getInstance();
        return preferences.getLong(key, -1L);
    }

    public static void setStringDefault(String key, String value) {
        SharedPreferences preferences = getInstance();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringDefault(String key) {
        SharedPreferences preferences = getInstance();
        return preferences.getString(key, "");
    }

    public static void setBooleanDefault(String key, boolean value) {
        SharedPreferences preferences = getInstance();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanDefault(String key) {
        SharedPreferences preferences = getInstance();
        return preferences.getBoolean(key, false);
    }

    public static void saveObjectDefault(String key, Object object) {
        SharedPreferences preferences = getInstance();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, sGson.toJson(object));
        editor.commit();
    }

    public static <T> T readObjectDefault(String key, Class<T> clazz) {
        SharedPreferences preferences = getInstance();
        String strJson = preferences.getString(key, "");
        if (!TextUtils.isEmpty(strJson)) {
            return sGson.fromJson(strJson, clazz);
        }
        return null;
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
        // A missing key returns 0, not -1 as getLong does, so here a stored zero is what cannot be
        // told apart from absence.
        return preferences.getInt(key, 0);
    }

    public static final String USER = "USER";
    public static final String TOKEN = "TOKEN";
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String ZT_USER = "ZT_USER";
}
