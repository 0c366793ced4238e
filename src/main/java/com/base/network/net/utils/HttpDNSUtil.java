/*
 * String helpers for URLs. They swap a URL's host for an IP, read the host or path, test for blank
 * strings and turn an http scheme into https. Parse failures are caught and turned into "" or the
 * unchanged input.
 */
package com.base.network.net.utils;

import android.net.Uri;

import java.net.URI;

public class HttpDNSUtil {


    private static final String sHTTP = "http";
    private static final String sHTTPS = "https";


    public static String getUrlOfIp(String ip, String originUrl) {
        // If the URL, its host or the IP is blank, the URL is returned unchanged.
        if (isNullOrEmpty(originUrl) || isNullOrEmpty(getHost(originUrl)) || isNullOrEmpty(ip)) return originUrl;

        return originUrl.replace(getHost(originUrl), ip);
    }

    /**
     * 获取域名or IP 的host
     *
     * @param originUrl url地址
     * @return host ; "" 获取host出现异常
     */
    public static String getHost(String originUrl) {
        String host = "";
        try {
            if (!isNullOrEmpty(originUrl)) {
                URI uri = new URI(originUrl);
                host = uri.getHost();
            }
            // URI.getHost can return null, for example for a URL with no authority, so that case
            // is turned into "".
            return isNullOrEmpty(host) ? "" : host;
        } catch (Exception e) {
            return host;
        }
    }


    public static boolean isNullOrEmpty(String value) {
        if (value == null) {
            return true;
        } else {
            // A string made only of whitespace counts as empty.
            return value.trim().equals("") ? true : false;
        }
    }


    /**
     * 把http升级成https
     */
    public static String convertHttpToHttps(String oldUrl) {
        if (!isNullOrEmpty(oldUrl)) {
            Uri httpUri = Uri.parse(oldUrl);
            if (sHTTP.equals(httpUri.getScheme())) {
                return oldUrl.replaceFirst(sHTTP, sHTTPS);
            }
        }
        return oldUrl;
    }

    /**
     * 获取url中的完整相对路径
     */
    public String getFullRelativePath(String originUrl) {
        String fullRealPath = "";
        if (originUrl != null && !originUrl.isEmpty()) {
            try {
                URI uri = new URI(originUrl);
                fullRealPath = uri.getPath();
            } catch (Exception e) {
            }

        }
        // A parse failure or a null path both give "".
        return fullRealPath == null ? "" : fullRealPath;
    }


}
