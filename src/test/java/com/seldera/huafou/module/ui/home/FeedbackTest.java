/*
 * Tests the feed menu on an article in MainActivity, with a reader logged in before each test. One
 * test blocks an author and then lifts the block in BlackListActivity. The other reports an
 * article for a reason the server lists. Each step waits for a toast or for text in the feed, so
 * the asynchronous replies finish before any check.
 */
package com.seldera.huafou.module.ui.home;

import android.app.Dialog;
import android.view.View;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.module.ui.user.BlackListActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;

/** The feed's menu on an article: report it, or block its author (and lift that in the blacklist). */
public class FeedbackTest extends AppTestCase {

    @Before
    public void logInAsAReader() throws Exception {
        logIn("13800000004");
    }

    /**
     * Each call builds a new MainActivity, so the feed loads from the server again and reflects
     * any blocks made since. Waiting for another article shows that it has loaded.
     */
    private static View feed() throws Exception {
        View window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(window, "水彩湖畔练习"));
        return window;
    }

    private static Dialog menuOf(View window, String title) throws Exception {
        // Clearing the recorded dialogs first means the dialog returned is the one this click
        // opens.
        ShadowDialog.reset();
        waitFor(() -> row(window, title)).findViewById(R.id.iv_del).performClick();
        return waitFor(ShadowDialog::getLatestDialog);
    }

    private static void waitForToast(String text) throws Exception {
        // String.valueOf turns a missing toast into "null", so the comparison cannot throw before
        // the first toast.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aBlockedAuthorLeavesTheFeedUntilTheBlacklistLetsThemBack() throws Exception {
        // tv_canned in the menu blocks the article's author.
        menuOf(feed(), "三分钟画一只猫").findViewById(R.id.tv_canned).performClick();
        waitForToast("操作成功, 将减少此类作品推荐");
        // feed() has already waited for another article, so the blocked author's title is checked
        // on a loaded feed.
        assertFalse(shows(feed(), "三分钟画一只猫"));

        View blacklist = Robolectric.buildActivity(BlackListActivity.class).setup().get().getWindow().getDecorView();
        // The block added above lists 阿岚 in the blacklist, and the cancel button lifts it until
        // the empty-list text shows.
        waitFor(() -> row(blacklist, "阿岚")).findViewById(R.id.btn_black_item_cancel).performClick();
        waitFor(() -> shows(blacklist, "黑名单里还没有人"));
        View feed = feed();
        waitFor(() -> shows(feed, "三分钟画一只猫"));
    }

    @Test
    public void anArticleIsReportedForAReasonThatTheServerGives() throws Exception {
        menuOf(feed(), "三分钟画一只猫").findViewById(R.id.tv_item2).performClick();
        // The reset comes after the click because the reasons are fetched first, so the next
        // dialog recorded is their list rather than the menu.
        ShadowDialog.reset();
        Dialog reasons = waitFor(ShadowDialog::getLatestDialog);
        waitFor(() -> row(reasons.getWindow().getDecorView(), "抄袭")).performClick();
        waitForToast("操作成功, 将减少此类作品推荐");
    }
}
