package com.cynetix.core.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seldera.huafou.module.http.HttpClient2;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttpClient of the app, shared by the API, the uploads and the downloads.
 */
public class HttpClient {
    /**
     * Setting (a system property) that sends every request meant for HttpClient2.BASE_URL to
     * this base URL instead, e.g. http://127.0.0.1:8080 for a local server. Unset, BASE_URL stays.
     */
    public static final String API_URL_PROPERTY = "huafou.api.url";

    private static OkHttpClient sHttpClient;

    /**
     * synchronized so concurrent first calls build a single client.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            // Read once, when the client is built; a setting made later does not move requests,
            // though pageUrl reads it on every call.
            String apiUrl = System.getProperty(API_URL_PROPERTY);
            if (!TextUtils.isEmpty(apiUrl)) {
                // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad setting
                // makes this method throw.
                builder.addInterceptor(new RedirectInterceptor(HttpUrl.get(HttpClient2.BASE_URL), HttpUrl.get(apiUrl)));
            }
            sHttpClient = builder.build();
        }
        return sHttpClient;
    }

    /** A page URL meant for HttpClient2.BASE_URL, sent to the setting's base URL as the requests are. */
    public static String pageUrl(String url) {
        String apiUrl = System.getProperty(API_URL_PROPERTY);
        // HttpUrl.parse gives null for anything but an http or https URL; such input comes back
        // unchanged.
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        if (TextUtils.isEmpty(apiUrl) || page == null) {
            return url;
        }
        return move(page, HttpUrl.get(HttpClient2.BASE_URL), HttpUrl.get(apiUrl)).toString();
    }

    /** Whether the URL is on the app's server (HttpClient2.BASE_URL, or the setting's base URL). */
    public static boolean isOwnUrl(String url) {
        HttpUrl page = url == null ? null : HttpUrl.parse(pageUrl(url));
        // Both sides are moved first, so with the setting a URL on BASE_URL and one on the
        // setting's server both count.
        return page != null && sameOrigin(page, HttpUrl.get(pageUrl(HttpClient2.BASE_URL)));
    }

    /** The URL on the other scheme, host and port when it is on the first's. */
    private static HttpUrl move(HttpUrl url, HttpUrl from, HttpUrl to) {
        if (sameOrigin(url, from)) {
            // Path, query and fragment stay; a path in the target URL is not used.
            return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        return url;
    }

    private static boolean sameOrigin(HttpUrl a, HttpUrl b) {
        return a.scheme().equals(b.scheme()) && a.host().equals(b.host()) && a.port() == b.port();
    }

    /** Runs Retrofit's callbacks on the main thread, where they touch the screens. */
    public static Executor mainThreadExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                // Each callback is posted to the main looper and runs later, never inline.
                handler.post(command);
            }
        };
    }

    /** Moves requests for one scheme, host and port to another. */
    private static class RedirectInterceptor implements Interceptor {
        private final HttpUrl from;
        private final HttpUrl to;

        RedirectInterceptor(HttpUrl from, HttpUrl to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Applies to every call of the shared client, downloads included; other hosts pass
            // unchanged.
            return chain.proceed(request.newBuilder().url(move(request.url(), from, to)).build());
        }
    }
}
