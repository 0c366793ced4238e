package com.seldera.huafou.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.http.HttpClient;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.LoginRequest;
import com.seldera.huafou.module.http.request.SendSmsRequest;
import com.seldera.huafou.module.http.response.LoginResponse;
import com.seldera.huafou.server.StubServer;
import com.seldera.huafou.utils.GlobalData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Predicate;

import okhttp3.HttpUrl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh stand-in server from stubs/seed.json, always on the same loopback port
 * (the app builds its HTTP client once), with the app's setting pointed at it; it starts logged
 * out and with no EventBus subscribers left from an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        String url = System.getProperty(HttpClient.API_URL_PROPERTY);
        // The first test finds no URL and passes 0; later tests pass the port the first one set,
        // because the app's client keeps the first URL.
        server = StubServer.start(new File("stubs/seed.json"), url == null ? 0 : HttpUrl.get(url).port());
        System.setProperty(HttpClient.API_URL_PROPERTY, server.baseUrl());
        // With the static default nulled, EventBus.getDefault() builds a new bus, so activities
        // from earlier tests receive nothing.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife's click listeners ignore clicks until the main thread runs after one; a test
        // that ends right after a click would leave them ignoring the next test's.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        GlobalData data = GlobalData.getInstance();
        data.setToken("");
        data.setSessionKey("");
        data.setPhone("");
        data.setUserId(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the server on its port from stubs/seed.json as this changes it; files name files beside the seed. */
    protected void reseed(Consumer<JsonObject> change, String... files) throws Exception {
        Path dir = Files.createTempDirectory("seed");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        Files.write(dir.resolve("seed.json"), seed.toString().getBytes(StandardCharsets.UTF_8));
        for (String file : files) {
            // Each named file gets just two bytes, enough for it to exist beside the seed.
            Files.write(dir.resolve(file), new byte[]{'P', 'K'});
        }
        // Stopped first so the port is free; the new server takes the same port, which the app's
        // client still uses.
        server.stop();
        server = StubServer.start(dir.resolve("seed.json").toFile(), HttpUrl.get(server.baseUrl()).port());
    }

    /** Waits until every request has its answer, leaving the answers queued on the main thread. */
    protected static void awaitAnswers() throws InterruptedException {
        // There is no time limit: a call that never ends keeps this looping.
        while (HttpClient.getHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
    }

    /** Runs the main thread while the server answers, until the value is there (not null or false). */
    protected static <T> T waitFor(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs what is queued on the main thread, such as HTTP answers, before each check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            T result = value.call();
            // A Callable<Boolean> therefore waits for true; any other type waits for non-null.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(20);
        }
        // fail throws after 10 s, so the return below is never reached.
        fail("timed out");
        return null;
    }

    /** The first view under this one (itself included, depth first) that matches. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown TextView under the view holds this text. */
    protected static boolean shows(View view, String text) {
        // contains, not equals: "¥99" also matches a view showing "¥999".
        return find(view, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    /** The shown list row (a child of a RecyclerView) that shows this text. */
    protected static View row(View view, String text) {
        // Only a direct child of a RecyclerView matches, so the row's root comes back, not the
        // TextView inside it.
        return find(view, v -> v.getParent() instanceof RecyclerView && shows(v, text));
    }

    /** Logs in as the seed's user with this phone, through the app's own calls, and keeps the session as the login screen does. */
    protected void logIn(final String phone) throws Exception {
        // An array so the anonymous callbacks can set it.
        final LoginResponse[] login = new LoginResponse[1];
        HttpService.getInstance().sendSms("test", new SendSmsRequest(phone), new Answer<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The code is read from the server only after sendSms is answered, so login goes
                // out from its callback.
                HttpService.getInstance().login("test", new LoginRequest(phone, server.smsCodeSentTo(phone)), new Answer<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        login[0] = data;
                    }
                });
            }
        });
        waitFor(() -> login[0]);
        GlobalData.getInstance().setToken(login[0].token);
        GlobalData.getInstance().setSessionKey(login[0].token);
        GlobalData.getInstance().setUserId(login[0].userId);
        GlobalData.getInstance().setPhone(phone);
    }

    /** A callback that only wants the data. */
    protected abstract static class Answer<T> extends HttpCallback2<T> {
        @Override
        public void onFail(int code, String msg) {
            fail(code + " " + msg);
        }

        @Override
        public void onComplete() {
        }
    }
}
