package com.seldera.huafou.module.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.utils.SharedPreferenceUtilsLib;
import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.publish.PublishActivity;
import com.seldera.huafou.module.ui.user.LoginPhoneActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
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
        SharedPreferenceUtilsLib.setSharedPreferences("isFirstOpenApp", false, main);
        main.findViewById(R.id.iv_main_publish).performClick();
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

    /** The next screen that this one starts, skipping the ones it starts at its own start. */
    private static Intent nextStarted(Activity activity) throws Exception {
        shadowOf(activity).clearNextStartedActivities();
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }
}
