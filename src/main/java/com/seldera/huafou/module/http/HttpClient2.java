/*
 * Builds one shared Retrofit implementation of IHttpService on the first request and returns it on
 * every later call. Calls go through the client from HttpClient.getHttpClient(), and callbacks run
 * on the executor from HttpClient.mainThreadExecutor().
 */
package com.seldera.huafou.module.http;

import com.cynetix.core.http.HttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * httpclient
 *
 */
public class HttpClient2 {

    public static final String BASE_URL = "https://api.sketchsite.example";

    /**
     * volatile is needed for the double-checked lock below: a thread that sees a non-null value
     * also sees a fully built service.
     */
    private static volatile IHttpService xsHttpService;

    public static IHttpService getHttpService() {
        if (xsHttpService == null) {
            synchronized (HttpClient2.class) {
                if (xsHttpService == null) {
                    // Retrofit tries converter factories in the order they are added, so the
                    // scalars converter takes String and primitive bodies before Gson handles
                    // everything else.
                    xsHttpService = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(HttpClient.getHttpClient())
                            .callbackExecutor(HttpClient.mainThreadExecutor())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(IHttpService.class);
                }
            }
        }
        return xsHttpService;
    }
}
