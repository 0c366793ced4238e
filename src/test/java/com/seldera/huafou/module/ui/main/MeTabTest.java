/*
 * Opens the Me tab of MainActivity as a logged-in reader and checks the profile name and the
 * coupon entry. It then follows that entry into MyCardActivity and waits for a coupon to load
 * there.
 */
package com.seldera.huafou.module.ui.main;

import android.content.Intent;
import android.view.View;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.user.MyCardActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends AppTestCase {

    @Test
    public void theMeTabShowsTheProfileAndOpensTheCoupons() throws Exception {
        logIn("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_mine).performClick();
        View window = main.getWindow().getDecorView();
        waitFor(() -> shows(window, "小满") && shows(window, "我的卡券"));

        // Screens started while MainActivity was set up are cleared, so the next one is the one
        // the coupon row starts.
        shadowOf(main).clearNextStartedActivities();
        row(window, "我的卡券").performClick();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(MyCardActivity.class.getName(), next.getComponent().getClassName());
        // MyCardActivity is built from the intent MainActivity sent, so whatever extras it carries
        // reach the coupon list.
        View cards = Robolectric.buildActivity(MyCardActivity.class, next).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(cards, "满 1000 减 100"));
    }
}
