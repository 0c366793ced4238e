package com.brivador.base.http;

import com.seldera.huafou.module.http.HttpClient2;

/**
 * Where the base screens' requests go, and as what.
 */
public class BaseNetLayerConfigParams {
    /**
     * Copied once when the class loads; a later change to HttpClient2.BASE_URL does not reach this
     * field.
     */
    public static String BASE_URL = HttpClient2.BASE_URL;
    public static String CONTENT_TYPE = "application/x-www-form-urlencoded";
}
