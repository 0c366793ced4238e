package com.seldera.huafou.module.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.PublishRequest;
import com.seldera.huafou.module.http.response.PublishResultRes;
import com.seldera.huafou.module.ui.search.FansSetActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ArtistPageTest extends AppTestCase {

    @Before
    public void logInAsAReader() throws Exception {
        logIn("13800000004");
    }

    private ArtistDetailActivityNew page(int artistId) throws Exception {
        ArtistDetailActivityNew page = Robolectric.buildActivity(ArtistDetailActivityNew.class,
                new Intent().putExtra("artistId", artistId)).setup().get();
        waitFor(() -> shows(page.getWindow().getDecorView(), "水彩与光"));
        return page;
    }

    private static String text(ArtistDetailActivityNew page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void followingAnArtistCountsAsTheirFanAndListsThemAsFollowed() throws Exception {
        ArtistDetailActivityNew page = page(2);
        assertEquals("0", text(page, R.id.tv_3));
        page.findViewById(R.id.tv_gz).performClick();
        waitFor(() -> "已关注".equals(text(page, R.id.tv_gz)));

        ArtistDetailActivityNew again = page(2);
        assertEquals("1", text(again, R.id.tv_3));
        assertEquals("已关注", text(again, R.id.tv_gz));

        FansSetActivity following = Robolectric.buildActivity(FansSetActivity.class,
                new Intent().putExtra("userId", 4).putExtra("name", "我").putExtra("tab", 1)).setup().get();
        View window = following.getWindow().getDecorView();
        waitFor(() -> shows(window, "周青") && shows(window, "林墨"));
    }

    @Test
    public void unfollowingTakesTheFanBack() throws Exception {
        ArtistDetailActivityNew page = page(2);
        page.findViewById(R.id.tv_gz).performClick();
        waitFor(() -> "已关注".equals(text(page, R.id.tv_gz)));
        page.findViewById(R.id.tv_gz).performClick();
        waitFor(() -> "关注".equals(text(page, R.id.tv_gz)));
        assertEquals("0", text(page(2), R.id.tv_3));
    }

    /** Ten rows a page: of eleven articles, the first one written comes on the second page. */
    @Test
    public void ownArticlesPageOnAtTheListsEnd() throws Exception {
        final int[] published = {0};
        for (int i = 0; i < 11; i++) {
            PublishRequest request = new PublishRequest();
            request.title = "新作" + i;
            request.blocks = new ArrayList<>();
            HttpService.getInstance().publish("test", request, new Answer<PublishResultRes>() {
                @Override
                public void onSuccess(PublishResultRes data) {
                    published[0]++;
                }
            });
            waitFor(() -> published[0] > 0);
            published[0] = 0;
        }
        ArtistDetailActivityNew own = Robolectric.buildActivity(ArtistDetailActivityNew.class).setup().get();
        View window = own.getWindow().getDecorView();
        waitFor(() -> shows(window, "新作10"));
        assertTrue(shows(window, "更换封面") && own.findViewById(R.id.tv_btn_right_bottom).getWidth() > 0);
        RecyclerView list = own.findViewById(R.id.common_recycler_view);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(window, "新作0");
        });
    }
}
