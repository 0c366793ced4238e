/*
 * Tests the message centre of a logged-in user. MessageHomeActivity lists categories, each with an
 * unread dot. Opening the first category starts MessageListActivity showing only that category's
 * messages, and reading them clears the dot on the home screen, which is still open. The toolbar's
 * right button marks every category read. home() waits for a known message title before any row is
 * inspected.
 */
package com.seldera.huafou.module.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldera.huafou.R;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTestCase {

    @Before
    public void logInAsAReader() throws Exception {
        logIn("13800000004");
    }

    private MessageHomeActivity home() throws Exception {
        MessageHomeActivity home = Robolectric.buildActivity(MessageHomeActivity.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "欢迎来到画否"));
        return home;
    }

    /** The first category's row: its unread dot. */
    private static View systemRowDot(MessageHomeActivity home) {
        RecyclerView list = home.findViewById(R.id.common_recycler_view);
        // Position 0 must already be laid out, because findViewHolderForAdapterPosition returns
        // null for a row that is not.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_message_home_item_unread);
    }

    /** Read here, the messages' centre that was left open reloads without the dot. */

    @Test
    public void aCategoryListsItsOwnMessagesAndReadingThemClearsItsDot() throws Exception {
        MessageHomeActivity home = home();
        assertEquals(View.VISIBLE, systemRowDot(home).getVisibility());
        // A positive width shows the title was really laid out, not just bound to data.
        assertTrue(home.findViewById(R.id.tv_message_home_item_title).getWidth() > 0);
        ((RecyclerView) home.findViewById(R.id.common_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent category = waitFor(() -> shadowOf(home).getNextStartedActivity());

        View list = Robolectric.buildActivity(MessageListActivity.class, category).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(list, "完善资料，开始你的创作。"));
        // A title from another category must not appear in this list.
        assertFalse(shows(list, "黄山写生五日行"));

        // The home activity is never rebuilt here, so the dot can only clear if the open screen
        // reloads.
        waitFor(() -> systemRowDot(home).getVisibility() != View.VISIBLE);
    }

    @Test
    public void clearingMarksEveryCategoryRead() throws Exception {
        MessageHomeActivity home = home();
        home.findViewById(R.id.common_tv_toolbar_right).performClick();
        RecyclerView list = home.findViewById(R.id.common_recycler_view);
        waitFor(() -> {
            // Three categories are checked. A row that is not laid out yet counts as unread, so
            // the wait goes on until all three rows exist and none shows a dot.
            for (int i = 0; i < 3; i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row == null || row.itemView.findViewById(R.id.view_message_home_item_unread).getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
    }
}
