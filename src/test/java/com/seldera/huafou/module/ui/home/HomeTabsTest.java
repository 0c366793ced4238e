/*
 * Tests the home tabs of MainActivity, with a reader logged in and home opened before each test. A
 * tab is selected by clicking its view in the layout_tab strip. The ViewPager's current fragment
 * view is then polled until it shows an expected title. Absences are asserted only after that, so
 * a list that has not loaded cannot pass a check. Two tests rewrite the server's seed with reseed
 * and open home again to read the new data.
 */
package com.seldera.huafou.module.ui.home;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The home tabs from /homepage/config: 关注, 推荐, 视频, 艺术家, each with its own list. */
public class HomeTabsTest extends AppTestCase {
    /**
     * Replaced by each openHome call, so a test that logs in as another user must call openHome
     * again.
     */
    private MainActivity main;

    @Before
    public void logInAsAReader() throws Exception {
        logIn("13800000004");
        openHome();
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab name 艺术家 appears only once the tab config has arrived.
        waitFor(() -> shows(main.getWindow().getDecorView(), "艺术家"));
    }

    /** Selects the home tab at this index and gives its page's view once it shows the text. */
    private View tab(int index, String text) throws Exception {
        // The first child of layout_tab holds one view per tab, in the order the server's config
        // gives.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.layout_tab)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        return waitFor(() -> {
            // The page's view is null until its fragment is created, and returning null keeps the
            // poll going.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            return page != null && shows(page, text) ? page : null;
        });
    }

    @Test
    public void followingListsOnlyTheFollowedAuthors() throws Exception {
        // Finding 胡同里的一个下午 shows that the list loaded before the absence of the other title is
        // checked.
        assertFalse(shows(tab(0, "胡同里的一个下午"), "三分钟画一只猫"));
    }

    /** Following no one, the tab suggests artists, whose button follows and unfollows. */
    @Test
    public void aSuggestedArtistIsFollowedAndUnfollowed() throws Exception {
        // This phone number logs in a user who follows no one, and home is rebuilt for that
        // session.
        logIn("13800000009");
        openHome();
        View page = tab(0, "林墨");
        // The button is looked up again on each call rather than held, so a row that is bound anew
        // is read through its current view.
        Callable<TextView> button = () -> (TextView) find(page, v -> v.getId() == R.id.tv_concern_artist_item_follow);
        button.call().performClick();
        waitFor(() -> "已关注".equals(button.call().getText().toString()));
        button.call().performClick();
        waitFor(() -> "关注".equals(button.call().getText().toString()));
    }

    @Test
    public void videoListsOnlyVideos() throws Exception {
        assertFalse(shows(tab(2, "三分钟画一只猫"), "胡同里的一个下午"));
    }

    @Test
    public void artistsAreListedByLetter() throws Exception {
        View artists = tab(3, "周青");
        waitFor(() -> shows(artists, "热门艺术家") && shows(artists, "A") && shows(artists, "L"));
    }

    @Test
    public void aTabOfAnUnknownTypeIsLeftOut() throws Exception {
        // Adds a config entry of type 60. The tab strip must leave it out, and home is reopened to
        // load the changed config.
        reseed(seed -> seed.getAsJsonArray("config").add(JsonParser.parseString("{\"type\": 60, \"name\": \"画廊\"}")));
        openHome();
        assertFalse(shows(main.getWindow().getDecorView(), "画廊"));
    }

    /** A banner entry without a title shows; the advert of a page elsewhere opens with its own picture. */
    @Test
    public void theRecommendedBannerAndAdvertShowWhatTheyHave() throws Exception {
        reseed(seed -> {
            // a9 has no title, and the carousel lists it first.
            seed.getAsJsonArray("articles").add(JsonParser.parseString("{\"resourceId\": \"a9\", \"userId\": 2, \"type\": 0, \"createdAt\": \"1764000000000\"}"));
            seed.add("carousel", JsonParser.parseString("[\"a9\", \"a1\"]"));
            // The advert carries its own thumb_url, detail_url and resource_id.
            seed.add("ad", JsonParser.parseString("{\"title\": \"写生季\", \"thumb_url\": \"https://img.example/ad.png\","
                    + " \"detail_url\": \"https://ad.example/\", \"type\": 1, \"resource_id\": \"ad1\"}"));
        });
        openHome();
        View page = tab(1, "三分钟画一只猫");
        // The banner is found once it shows 胡同里的一个下午, so the untitled first entry did not keep it
        // from loading.
        waitFor(() -> find(page, v -> v.getId() == R.id.banner && shows(v, "胡同里的一个下午")));
        shadowOf(main).clearNextStartedActivities();
        // iv_banner_bottom shows the advert. The screen it starts must carry the advert's own
        // thumb_url as mShareImgUrl.
        page.findViewById(R.id.iv_banner_bottom).performClick();
        assertEquals("https://img.example/ad.png", waitFor(() -> shadowOf(main).getNextStartedActivity()).getStringExtra("mShareImgUrl"));
    }

    @Test
    public void aRecreatedArtistListHoldsOneList() throws Exception {
        ActivityController<ArtistActivity> controller = Robolectric.buildActivity(ArtistActivity.class).setup();
        // The fragments are restored on recreation. Counting ArtistFragment afterwards shows
        // whether creation added a second one alongside the restored one.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArtistFragment).count());
    }
}
