/*
 * Helpers for request records: one packs the details of a single network call into a map, and
 * another pulls the query string out of a URL.
 */
package com.base.network.net.utils;

import java.util.HashMap;

public class AppInfoOut {
    /**
     * Numbers and booleans are stored as strings, but returnJsonString is stored as the object
     * given, so callers reading the map must not assume every value is a String.
     */
    public static HashMap<String, Object> getAppInfoDataV2(long start, long timeConsume,
                                                           String requestType, String url, String jsonString, int code,
                                                           Object returnJsonString, boolean useDNS, boolean DNSSuccess, String sid, String headerInfo
            , boolean reConnection) {
        HashMap<String, Object> appInfo = new HashMap<>();
        appInfo.put("startTime", String.valueOf(start));
        appInfo.put("timeConsume", String.valueOf(timeConsume));
        appInfo.put("requestType", requestType);
        appInfo.put("url", url);
        appInfo.put("jsonString", jsonString);
        appInfo.put("code", String.valueOf(code));
        appInfo.put("returnJsonString", returnJsonString);
        appInfo.put("useDNS", String.valueOf(useDNS));
        appInfo.put("DNSSuccess", String.valueOf(DNSSuccess));
        appInfo.put("sid", sid);
        appInfo.put("headerInfo", headerInfo);
        appInfo.put("reConnection", String.valueOf(reConnection));
        return appInfo;
    }

    public static String parseQuery(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        try {
            int index = url.indexOf('?');
            String query = null;
            // Requires a '?' that is not the last character. For example "a?b=1" gives "b=1",
            // while "a?" and "a" both give null.
            if (index != -1 && index < url.length() - 1) {
                // Keeps everything after the first '?', including any '#' fragment.
                query = url.substring(index + 1);
            }
            return query;
        } catch (Exception e) {
            return "";
        }
    }
}
