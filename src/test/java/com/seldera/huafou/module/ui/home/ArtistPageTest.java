/*
 * Robolectric tests of ArtistDetailActivityNew against the test server, with a reader logged in
 * before each test. Another artist's page opens with an artistId extra, and the tests wait for its
 * text "水彩与光" before reading it. Without the extra, the page shows the logged-in user's own works
 * and offers a cover change. Articles and deletions are made through HttpService directly and then
 * looked for on the page. Several tests stop the server partway through to check that failed
 * replies change nothing and throw nothing.
 */
package com.seldera.huafou.module.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.photoselector.model.PhotoModel;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.PublishRequest;
import com.seldera.huafou.module.http.response.PublishResultRes;
import com.seldera.huafou.module.ui.search.FansSetActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArtistPageTest extends AppTestCase {

    @Before
    public void logInAsAReader() throws Exception {
        logIn("13800000004");
    }

    /**
     * Builds and sets up the page for this artist and returns it only after its content has
     * loaded, so callers can read the counts and the follow button at once.
     */
    private ArtistDetailActivityNew page(int artistId) throws Exception {
        ArtistDetailActivityNew page = Robolectric.buildActivity(ArtistDetailActivityNew.class,
                new Intent().putExtra("artistId", artistId)).setup().get();
        waitFor(() -> shows(page.getWindow().getDecorView(), "水彩与光"));
        return page;
    }

    /**
     * Casts to TextView, so a ClassCastException follows if the id names some other kind of view.
     */
    private static String text(ArtistDetailActivityNew page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void followingAnArtistCountsAsTheirFanAndListsThemAsFollowed() throws Exception {
        ArtistDetailActivityNew page = page(2);
        // tv_3 shows the artist's fan count, which is 0 before this reader follows.
        assertEquals("0", text(page, R.id.tv_3));
        page.findViewById(R.id.tv_gz).performClick();
        // The follow call is asynchronous: the button text changes only after the server answers.
        waitFor(() -> "已关注".equals(text(page, R.id.tv_gz)));

        // A fresh page loads from the server again, so the count and button state show what the
        // server stored, not what the first page changed locally.
        ArtistDetailActivityNew again = page(2);
        assertEquals("1", text(again, R.id.tv_3));
        assertEquals("已关注", text(again, R.id.tv_gz));

        // Tab 1 of the FansSetActivity of user 4, the reader logged in here, lists the users that
        // reader follows. Both names must show once the follow is stored.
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
        // A new page is loaded to read the count the server now holds, which is back to 0 after
        // the unfollow.
        assertEquals("0", text(page(2), R.id.tv_3));
    }

    /** Publishes an article with this title through the app's own call, and gives its id. */
    private String publish(String title) throws Exception {
        // A one-element array lets the anonymous callback pass the id back out.
        final String[] published = {null};
        PublishRequest request = new PublishRequest();
        request.title = title;
        // The article has no content blocks; these tests only need its title.
        request.blocks = new ArrayList<>();
        HttpService.getInstance().publish("test", request, new Answer<PublishResultRes>() {
            @Override
            public void onSuccess(PublishResultRes data) {
                published[0] = data.resourceId;
            }
        });
        // waitFor returns the id once the callback has set it, so publish blocks until the server
        // has answered.
        return waitFor(() -> published[0]);
    }

    /** Ten rows a page: of eleven articles, the first one written comes on the second page. */
    @Test
    public void ownArticlesPageOnAtTheListsEnd() throws Exception {
        // Eleven articles, one more than a page of ten, push the oldest one, 新作0, onto the second
        // page.
        for (int i = 0; i < 11; i++) {
            publish("新作" + i);
        }
        // With no artistId extra, the page opens as the logged-in user's own.
        ArtistDetailActivityNew own = Robolectric.buildActivity(ArtistDetailActivityNew.class).setup().get();
        View window = own.getWindow().getDecorView();
        waitFor(() -> shows(window, "新作10"));
        // Only the own page offers the cover change. A width above 0 shows that its button was
        // laid out, not just inflated.
        assertTrue(shows(window, "更换封面") && own.findViewById(R.id.tv_btn_right_bottom).getWidth() > 0);
        RecyclerView list = own.findViewById(R.id.common_recycler_view);
        // On each poll the list is scrolled to its last row, which lets it ask for the next page.
        // The loop ends once the oldest article shows.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(window, "新作0");
        });
    }

    @Test
    public void aRefreshedOwnPageDropsADeletedArticle() throws Exception {
        String id = publish("新作");
        ArtistDetailActivityNew own = Robolectric.buildActivity(ArtistDetailActivityNew.class).setup().get();
        View window = own.getWindow().getDecorView();
        waitFor(() -> shows(window, "新作"));
        final boolean[] deleted = {false};
        HttpService.getInstance().articleDelete("test", id, new Answer<Object>() {
            @Override
            public void onSuccess(Object data) {
                deleted[0] = true;
            }
        });
        waitFor(() -> deleted[0]);
        // No pull gesture is simulated. The refresh is asked of each PersonalPageTabFragment
        // directly, and the deleted article must then be gone.
        for (Fragment tab : own.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PersonalPageTabFragment) {
                ((PersonalPageTabFragment) tab).onRefreshData();
            }
        }
        waitFor(() -> !shows(window, "新作"));
    }

    @Test
    public void anArtistSharedToMomentsGoesAsAPicture() throws Exception {
        ArtistDetailActivityNew page = page(2);
        // tv_btn_left opens the share dialog, whose targets are tiles in a RecyclerView.
        page.findViewById(R.id.tv_btn_left).performClick();
        Dialog share = waitFor(ShadowDialog::getLatestDialog);
        RecyclerView tiles = share.findViewById(R.id.common_recycler_view);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(1)).itemView.performClick();
        // The chooser is read from the application's shadow, not the activity's.
        Intent chooser = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /** With the server gone, another's profile can't load: its follow and fan counts wait for it. */
    @Test
    public void theCountsOfAnUnloadedProfileOpenNothing() throws Exception {
        // The server stops before the page is built, so the profile request fails.
        server.stop();
        ArtistDetailActivityNew page = Robolectric.buildActivity(ArtistDetailActivityNew.class,
                new Intent().putExtra("artistId", 2)).setup().get();
        // awaitAnswers and then idling the main looper deliver the failed reply before the clicks
        // are made.
        awaitAnswers();
        shadowOf(getMainLooper()).idle();
        // Screens started during setup are cleared, so the null below can only refer to the two
        // clicks.
        shadowOf(page).clearNextStartedActivities();
        // ll_gz and ll_fs hold the follow and fan counts. With no profile loaded, neither may
        // start a screen.
        page.findViewById(R.id.ll_gz).performClick();
        page.findViewById(R.id.ll_fs).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aFollowThatFailsAfterThePageIsClosedIsDropped() throws Exception {
        // The controller is kept so the activity can be taken down while the follow request is
        // still outstanding.
        ActivityController<ArtistDetailActivityNew> controller = Robolectric.buildActivity(ArtistDetailActivityNew.class,
                new Intent().putExtra("artistId", 2)).setup();
        waitFor(() -> shows(controller.get().getWindow().getDecorView(), "水彩与光"));
        // Stopping the server only after the page has loaded makes just the follow click fail.
        server.stop();
        controller.get().findViewById(R.id.tv_gz).performClick();
        // The page is destroyed before the failed reply can reach it.
        controller.pause().stop().destroy();
        // There is no assertion. The test passes if handing the failure to the destroyed page
        // throws nothing.
        awaitAnswers();
        shadowOf(getMainLooper()).idle();
    }

    /** The server hands out the upload signature, then goes away before the picture is sent. */
    @Test
    public void aCoverThatFailsToUploadIsNotMadeTheBackground() throws Exception {
        // The permissions are granted up front, so the cover flow goes to the album without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ArtistDetailActivityNew own = Robolectric.buildActivity(ArtistDetailActivityNew.class).setup().get();
        // A real 40 by 30 JPEG in the cache directory is the photo the album hands back.
        File picture = new File(own.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // tv_btn_right_bottom opens a dialog, and its tv_item2 entry leads to the album.
        own.findViewById(R.id.tv_btn_right_bottom).performClick();
        // getLatestDialog is null until a dialog shows, hence the null check inside the poll.
        View album = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_item2));
        shadowOf(own).clearNextStartedActivities();
        album.performClick();
        Intent pick = waitFor(() -> shadowOf(own).getNextStartedActivity());
        // The album is already open when the server stops, so only requests made after the picture
        // comes back fail.
        server.stop();
        // The album answers with a "photos" list of PhotoModel, which is what the page reads from
        // the result.
        shadowOf(own).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos",
                new ArrayList<>(Collections.singletonList(new PhotoModel(picture.getPath())))));
        awaitAnswers();
        shadowOf(getMainLooper()).idle();
        // mLogoUrl is private and is read by reflection. It must stay null when the upload fails.
        assertNull(ReflectionHelpers.getField(own, "mLogoUrl"));
    }
}
