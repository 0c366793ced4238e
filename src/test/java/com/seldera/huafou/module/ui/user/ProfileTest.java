package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.home.ArtistDetailActivityNew;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;
import com.seldera.huafou.utils.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {
    private UserInfoActivity settings;
    private Intent nameIntent;

    @Before
    public void openSettings() throws Exception {
        logIn("13800000004");
        settings = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("isFromSetting", true)).setup().get();
    }

    private UserInfoModifyNameActivity nameScreen(String name) throws Exception {
        settings.findViewById(R.id.rl_name).performClick();
        nameIntent = waitFor(() -> shadowOf(settings).getNextStartedActivity());
        UserInfoModifyNameActivity screen = Robolectric.buildActivity(UserInfoModifyNameActivity.class, nameIntent).setup().get();
        ((EditText) screen.findViewById(R.id.et_text)).setText(name);
        screen.findViewById(R.id.common_tv_toolbar_right).performClick();
        return screen;
    }

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        UserInfoModifyNameActivity screen = nameScreen("晚风");
        waitFor(screen::isFinishing);
        shadowOf(settings).receiveResult(nameIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("晚风", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());

        Activity home = Robolectric.buildActivity(ArtistDetailActivityNew.class, new Intent().putExtra("artistId", 4)).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "晚风"));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        UserInfoModifyNameActivity screen = nameScreen("  ");
        waitFor(() -> "昵称不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loggingOutEndsTheSession() throws Exception {
        settings.findViewById(R.id.tv_logout).performClick();
        Intent main = waitFor(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(GlobalData.getInstance().getToken().isEmpty());
    }
}
