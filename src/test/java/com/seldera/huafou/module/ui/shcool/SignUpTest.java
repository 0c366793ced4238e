/*
 * Fills in and submits SignUpActivity for a logged-in user and checks what follows. A free
 * exhibition closes the form with a success toast and then appears in the user's activity list. A
 * class left unpaid keeps the form open with a not-paid toast, and a blank name is refused before
 * anything is sent. form() builds the activity from a resource id and an order type, types the
 * name and phone, and clicks submit; toast() reads the latest toast afterwards.
 */
package com.seldera.huafou.module.ui.shcool;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.user.MyActiListActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignUpTest extends AppTestCase {

    @Before
    public void logInAsAReader() throws Exception {
        logIn("13800000004");
        // Resetting clears toasts left over from logging in, so any text a test waits for can only
        // come from its own submission.
        ShadowToast.reset();
    }

    private SignUpActivity form(String resourceId, String orderType, String name) {
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class, new Intent()
                .putExtra("resourceId", resourceId).putExtra("orderType", orderType)).setup().get();
        ((EditText) form.findViewById(R.id.et_sign_up_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_sign_up_phone)).setText("13800000004");
        form.findViewById(R.id.tv_sign_up_submit).performClick();
        return form;
    }

    private static String toast() {
        // String.valueOf turns a missing toast into "null", so the equals checks never throw while
        // a test is still waiting.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFreeExhibitionIsSignedUpAtOnceAndListedAsMine() throws Exception {
        SignUpActivity form = form("s4", "3", "小满");
        waitFor(form::isFinishing);
        waitFor(() -> "报名成功".equals(toast()));

        MyActiListActivity mine = Robolectric.buildActivity(MyActiListActivity.class).setup().get();
        mine.findViewById(R.id.tv_my_acti_list_exhibition).performClick();
        View row = waitFor(() -> row(mine.getWindow().getDecorView(), "城市速写联展"));
        assertTrue(shows(row, "已完成"));
        // The time must read as a four-digit year followed by month, day, hour and minute of two
        // digits each.
        assertTrue(((TextView) row.findViewById(R.id.tv_my_activity_item_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    /** The billing stand-in answers unpaid, so the server's pay result keeps the class unpaid. */
    @Test
    public void aPaidClassLeftUnpaidIsNotSignedUp() throws Exception {
        SignUpActivity form = form("t1", "2", "小满");
        waitFor(() -> "订单未支付".equals(toast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aFormWithoutANameIsNotSent() throws Exception {
        SignUpActivity form = form("s4", "3", "");
        waitFor(() -> "请填写姓名和手机号".equals(toast()));
        assertFalse(form.isFinishing());
    }
}
