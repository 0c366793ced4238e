package com.seldera.huafou.module.ui.home;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;

/** The home tabs from /homepage/config: 关注, 推荐, 视频, 艺术家, each with its own list. */
public class HomeTabsTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        logIn("13800000004");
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
