/*
 * Exercises the SMS login flow against the test server. Once consent is ticked, the phone screen
 * asks for a code and starts the code screen. Typing the right code finishes that screen, fills
 * GlobalData with the token, user id and phone, and registers the device's push id for that user.
 * A wrong code is cleared and leaves no token, no code is requested without consent, and the
 * privacy link opens a WebActivity on the server's URL. codeScreen() is the shared first half of
 * the flow, and the tests read the texted code back from server.
 */
package com.seldera.huafou.module.ui.user;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.WebActivity;
import com.seldera.huafou.testing.AppTestCase;
import com.seldera.huafou.utils.GlobalData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {
    private static final String PHONE = "13800000004";

    /** The phone screen asks the server for a code and hands the number on to the code screen. */
    private LoginSmsCodeActivity codeScreen() throws Exception {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText(PHONE);
        // iv_all_check is the consent box; withoutConsentNoCodeIsSent leaves it unticked.
        phone.findViewById(R.id.iv_all_check).performClick();
        phone.findViewById(R.id.tv_get_code).performClick();
        Intent next = waitFor(() -> shadowOf(phone).getNextStartedActivity());
        assertEquals(LoginSmsCodeActivity.class.getName(), next.getComponent().getClassName());
        // The code screen is built from the captured intent, so it keeps whatever extras the phone
        // screen set.
        return Robolectric.buildActivity(LoginSmsCodeActivity.class, next).setup().get();
    }

    @Test
    public void logsInWithTheCodeThatTheServerTexted() throws Exception {
        LoginSmsCodeActivity code = codeScreen();
        ((EditText) code.findViewById(R.id.et_code)).setText(server.smsCodeSentTo(PHONE));
        // No submit button is clicked: the screen acts on the text change by itself.
        waitFor(code::isFinishing);
        assertFalse(GlobalData.getInstance().getToken().isEmpty());
        assertEquals(4, GlobalData.getInstance().getUserId());
        assertEquals(PHONE, GlobalData.getInstance().getPhone());
        // User 4 is the account behind this phone, as asserted above. Its stored push id must
        // equal the id the JPush SDK reports for this app.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), server.pushIdOf(4));
    }

    @Test
    public void thePrivacyPageComesFromTheServerThatTheSettingNames() throws Exception {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        phone.findViewById(R.id.tv_yinsibaohuzhengce).performClick();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(phone).getNextStartedActivity()).setup().get();
        assertEquals(server.baseUrl() + "/h5/privacy", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aWrongCodeIsRefusedAndCleared() throws Exception {
        LoginSmsCodeActivity code = codeScreen();
        EditText field = code.findViewById(R.id.et_code);
        // Picks whichever of two codes differs from the one actually sent, so the guess is wrong
        // on every run.
        field.setText("0000".equals(server.smsCodeSentTo(PHONE)) ? "1111" : "0000");
        waitFor(() -> field.getText().length() == 0);
        assertFalse(code.isFinishing());
        assertTrue(GlobalData.getInstance().getToken().isEmpty());
        assertFalse(ShadowToast.getTextOfLatestToast().toString().isEmpty());
    }

    @Test
    public void withoutConsentNoCodeIsSent() throws Exception {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText(PHONE);
        phone.findViewById(R.id.tv_get_code).performClick();
        // Waits briefly and then drains the main looper, so any request that had been made would
        // have reached the server before the check runs.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, server.smsCodeSentTo(PHONE));
    }
}
