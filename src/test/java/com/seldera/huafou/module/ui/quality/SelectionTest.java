/*
 * Drives MainActivity's selection tab through Robolectric and checks its list against the test
 * server. The tab shows only its own kind of item, and a like is counted by the server. books()
 * builds a new activity on every call, so anything the second activity shows must have come from
 * the server.
 */
package com.seldera.huafou.module.ui.quality;

import android.view.View;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;

public class SelectionTest extends AppTestCase {

    /** The 精选 tab of a new MainActivity, once its first page (books) shows. */
    private View books() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_video).performClick();
        View window = main.getWindow().getDecorView();
        waitFor(() -> shows(window, "《色彩的语言》"));
        return window;
    }

    /** The shown like count of the first row that has one. */
    private static TextView likeCount(View view) {
        return (TextView) find(view, v -> v.isShown() && v.getId() == R.id.tv_like);
    }

    @Test
    public void eachTabListsItsOwnKind() throws Exception {
        assertFalse(shows(books(), "固体水彩 24 色"));
    }

    @Test
    public void aLikeCountsOnTheServer() throws Exception {
        logIn("13800000004");
        View window = books();
        TextView count = waitFor(() -> likeCount(window));
        ((View) count.getParent()).performClick();
        waitFor(() -> "4".equals(likeCount(window).getText().toString()));
        // A freshly built activity showing 4 as well proves the like was stored remotely and not
        // only updated on the first screen.
        View again = books();
        waitFor(() -> "4".equals(likeCount(again).getText().toString()));
    }
}
