package com.seldera.huafou.module.ui.home;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;

/** The home tabs from /homepage/config: 关注, 推荐, 视频, 艺术家, each with its own list. */
public class HomeTabsTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void logInAsAReader() throws Exception {
        logIn("13800000004");
        openHome();
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main.getWindow().getDecorView(), "艺术家"));
    }

    /** Selects the home tab at this index and gives its page's view once it shows the text. */
    private View tab(int index, String text) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.layout_tab)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        return waitFor(() -> {
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            return page != null && shows(page, text) ? page : null;
        });
    }

    @Test
    public void followingListsOnlyTheFollowedAuthors() throws Exception {
        assertFalse(shows(tab(0, "胡同里的一个下午"), "三分钟画一只猫"));
    }

    /** Following no one, the tab suggests artists, whose button follows and unfollows. */
    @Test
    public void aSuggestedArtistIsFollowedAndUnfollowed() throws Exception {
        logIn("13800000009");
        openHome();
        View page = tab(0, "林墨");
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
}
