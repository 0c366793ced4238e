/*
 * Converts between objects, JSON and flat string maps through one shared Gson instance. Objects
 * are first serialized to JSON, then their top-level fields are read with org.json into a map of
 * strings. There are two versions: one drops nested values entirely, and the one used for request
 * signing keeps arrays.
 */
package com.base.network.net.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具类
 */
public class JsonUtil {

    /**
     * Shared by every method. Gson instances are thread-safe, so this needs no locking.
     */
    private static final Gson GSON = new GsonBuilder().create();

    public static <T> T decode(final String json, Class<T> resultType) throws RuntimeException {
        return GSON.fromJson(json, resultType);
    }

    public static <T> T decode(final String json, Type token) throws RuntimeException {
        return GSON.fromJson(json, token);
    }

    /**
     * Converts an object, such as a map, into the target type by round-tripping it through JSON
     * text.
     */
    public static <T> T decode(final Object obj, Type token) throws RuntimeException {
        String json = GSON.toJson(obj);
        return GSON.fromJson(json, token);
    }

    public static String encode(Object obj) throws RuntimeException {
        return GSON.toJson(obj);
    }

    /**
     * 将javabean转为Map
     *
     * @param obj
     * @return HashMap<String,String>
     */
    public static Map<String, String> toFlatMap(final Object obj) {
        // If serialization runs out of memory, the error is logged and this empty map is returned
        // instead.
        Map<String, String> flatMap = new HashMap<>();
        try {
            flatMap = jsonToMap(GSON.toJson(obj));
        }catch (OutOfMemoryError e){
            LoggerUtils.e("JsonUtil",e.getMessage());
        }

        return flatMap;
    }

    /**
     * 将javabean转为Map
     * 用于请求签名
     *
     * @param obj
     * @return HashMap<String,String>
     */
    public static Map<String, String> toFlatMapSignature(final Object obj) {
        // Same out-of-memory fallback as toFlatMap: the error is logged and an empty map is
        // returned.
        Map<String, String> flatMap = new HashMap<>();
        try {
            flatMap = jsonToMapSignature(GSON.toJson(obj));
        }catch (OutOfMemoryError e){
            LoggerUtils.e("JsonUtil",e.getMessage());
        }
        return flatMap;
    }

    /**
     * 将json字符串转为Map
     * 过滤空值以及对象、数组类型的字段
     *
     * @param data
     * @return HashMap<String,String>
     */
    public static HashMap<String, String> jsonToMap(String data) {
        HashMap<String, String> returnMap = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            return returnMap;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only top-level keys are visited, and nested objects are never descended into.
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String entryKey = (String) keys.next();
                String entyValue = jsonObject.getString(entryKey);
                // A value is kept only if its string form is non-empty and has no brace or
                // bracket. For example {"a":1,"b":[1],"c":{"d":2},"e":""} gives {a=1}. A plain
                // string that contains any of these characters is dropped too.
                if (!TextUtils.isEmpty(entyValue) && !entyValue.contains("{") && !entyValue.contains("}") && !entyValue.contains("[") && !entyValue.contains("]")) {
                    returnMap.put(entryKey, entyValue);
                }
            }
        } catch (JSONException e) {
        }
        return returnMap;
    }

    /**
     * 将json字符串转为Map
     * 过滤空值以及对象类型的字段，保留数组
     *
     * @param data
     * @return HashMap<String,String>
     */
    public static HashMap<String, String> jsonToMapSignature(String data) {
        HashMap<String, String> returnMap = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            return returnMap;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String entryKey = (String) keys.next();
                String entyValue = jsonObject.getString(entryKey);
                // Unlike jsonToMap, brackets are allowed here. With the same example,
                // {"a":1,"b":[1],"c":{"d":2},"e":""} gives {a=1, b=[1]}, so an array reaches the
                // signature as its JSON text.
                if (!TextUtils.isEmpty(entyValue) && !entyValue.contains("{") && !entyValue.contains("}")) {
                    returnMap.put(entryKey, entyValue);
                }
            }
        } catch (JSONException e) {
        }
        return returnMap;
    }


    @Deprecated
    private static void jsonToMapFilterNull(String key, String data, Map<String, String> returnMap) {
        try {
            if (!data.contains("{") && !data.contains("}")) {
                if (!TextUtils.isEmpty(data)) {
                    returnMap.put(key, data);
                }
                return;
            } else {
                JSONObject jsonObject = new JSONObject(data);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String entryKey = (String) keys.next();
                    String entyValue = jsonObject.getString(entryKey);
                    jsonToMapFilterNull(entryKey, entyValue, returnMap);
                }
            }
        } catch (JSONException e) {
        }
    }
}
