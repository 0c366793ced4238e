package com.seldera.huafou.module.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.base.utils.SharedPreferenceUtilsLib;
import com.google.gson.JsonObject;
import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.publish.PublishActivity;
import com.seldera.huafou.module.ui.user.LoginPhoneActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsTheServersTabsAndFeed() throws Exception {
        View window = start().getWindow().getDecorView();
        waitFor(() -> shows(window, "艺术家") && shows(window, "三分钟画一只猫"));
        waitFor(() -> shows(window, "水彩湖畔练习"));
    }

    /** Publishing asks for the draft count; logged out, the server's 100300 reaches MainActivity, which opens the login. */
    @Test
    public void publishingLoggedOutLeadsToTheLogin() throws Exception {
        MainActivity main = start();
        // Marked as opened before, so the publish click takes the not-first-open path.
        SharedPreferenceUtilsLib.setSharedPreferences("isFirstOpenApp", false, main);
        main.findViewById(R.id.iv_main_publish).performClick();
        // The 100300 refusal of the draft-count request ends in the login screen.
        assertEquals(LoginPhoneActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void publishingLoggedInWithoutDraftsOpensTheEditor() throws Exception {
        logIn("13800000004");
        MainActivity main = start();
        SharedPreferenceUtilsLib.setSharedPreferences("isFirstOpenApp", false, main);
        main.findViewById(R.id.iv_main_publish).performClick();
        assertEquals(PublishActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** A dialog that the system restores has lost its listener, so it closes rather than wait for a tap. */
    @Test
    public void aRecreatedScreenClosesItsDialog() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // isFirstOpenApp is left unset here, so the click opens CertGetPictureDialog.
        controller.get().findViewById(R.id.iv_main_publish).performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("CertGetPictureDialog"));
        // The restored dialog has no listener left, so after recreation it must be gone.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("CertGetPictureDialog"));
    }

    /** Installs not yet allowed: after the download the app asks for them, and on a no opens their setting. */
    @Test
    public void aDownloadedUpdateLeadsToTheInstallSetting() throws Exception {
        // Seeds a newer version and the apk file it names.
        reseed(seed -> {
            JsonObject update = new JsonObject();
            update.addProperty("versionName", "9.0.0");
            update.addProperty("apk", "update.apk");
            seed.add("update", update);
        }, "update.apk");

        MainActivity main = start();
        DialogFragment dialog = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CommonDialog"));
        // Cleared, so the first screen started afterwards is the install permission request.
        shadowOf(main).clearNextStartedActivities();
        dialog.getDialog().findViewById(R.id.tv_i_known).performClick();
        // The download's end is handed to the main thread with a short delay, which the clock must pass.
        Intent ask = waitFor(() -> {
            // Moves the looper clock 20 ms on every try, until it passes that delay.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shadowOf(main).getNextStartedActivity();
        });
        // Answers the request with REQUEST_INSTALL_PACKAGES denied.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // The denial opens the unknown-sources setting.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, waitFor(() -> shadowOf(main).getNextStartedActivity()).getAction());
    }

    /** The next screen that this one starts, skipping the ones it starts at its own start. */
    private static Intent nextStarted(Activity activity) throws Exception {
        // Drops what the activity started on its own start, so only the click's screen is
        // returned.
        shadowOf(activity).clearNextStartedActivities();
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }
}
