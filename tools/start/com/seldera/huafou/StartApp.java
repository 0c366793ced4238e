/*
 * Starts a local server from a seed file and points the app's API URL at it, then creates the
 * manifest's launcher activity under Robolectric and lets the main looper run for about three
 * seconds. The finished window is then read twice: depth-first for its visible text, which is
 * printed, and drawn into a bitmap saved as PNG. The server is stopped in a finally block, so a
 * failed launch still shuts it down.
 */
package com.seldera.huafou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynetix.core.http.HttpClient;
import com.seldera.huafou.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, run under Robolectric as Android would run it: the stand-in server from the seed
 * (-Dseed, default stubs/seed.json), MyApplication, then the launcher activity of the manifest
 * through its lifecycle, pointed at the server by the huafou.api.url setting. It prints the text
 * that the screen shows and writes the window to a PNG (-Dpng, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File(System.getProperty("seed", "stubs/seed.json")), 0);
        // Set before the activity is built, so the URL is already in place when its lifecycle
        // runs.
        System.setProperty(HttpClient.API_URL_PROPERTY, server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // This is null when the manifest declares no launcher activity, and the next line then
            // throws.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and visible before
            // returning it.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            settle(3000);
            View window = activity.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collectText(window, text);
            System.out.println("=== " + launcher.getSimpleName() + " shows:\n" + text);
            writePng(window, new File(System.getProperty("png", "target/start.png")));
        } finally {
            server.stop();
        }
    }

    /** Lets the network answer and the main thread handle the answers. */
    static void settle(long millis) throws InterruptedException {
        // The loop idles and then sleeps 50 ms, so 3000 ms gives about 60 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs whatever the main looper has queued by now, including posts from background
            // threads.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Sleeping frees time for the other threads to deliver their answers before the next
            // idle.
            Thread.sleep(50);
        }
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    private static void writePng(View window, File file) throws IOException {
        // A window with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Creates any missing folders on the output path.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== window written to " + file);
    }
}
