/*
 * Drives the membership page as a seeded phone user: waits for the offer, taps the normal plan's
 * buy button, and checks that an unpaid order leaves the non-member label in place.
 */
package com.seldera.huafou.module.ui.user.member;

import android.view.View;

import com.seldera.huafou.R;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

public class MembershipTest extends AppTestCase {

    /** The billing stand-in answers unpaid, so the plan is offered and its order stays unpaid. */
    @Test
    public void aPlanLeftUnpaidGivesNoMembership() throws Exception {
        logIn("13800000004");
        MemberActivity page = Robolectric.buildActivity(MemberActivity.class).setup().get();
        View window = page.getWindow().getDecorView();
        waitFor(() -> shows(window, "¥99") && shows(window, "会员课程免费看") && shows(window, "还不是会员"));
        page.findViewById(R.id.tv_buy_normal).performClick();
        // The toast reads "order not paid"; String.valueOf turns a missing toast into "null", so
        // the check just fails until one appears.
        waitFor(() -> "订单未支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(shows(window, "还不是会员"));
    }
}
