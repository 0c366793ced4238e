/*
 * Tests the user settings screen (UserInfoActivity opened from settings) for a logged-in user. It
 * covers changing the nickname, cropping and uploading an avatar, recovering a camera result after
 * the screen is recreated, refusing a blank nickname and logging out. Robolectric does not start
 * child screens itself, so each test captures the started Intent, builds that activity directly
 * and passes its result back with receiveResult. Native graphics mode makes bitmap encoding and
 * decoding produce real pixels for the size checks.
 */
package com.seldera.huafou.module.ui.user;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.photoselector.model.PhotoModel;
import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.home.ArtistDetailActivityNew;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;
import com.seldera.huafou.utils.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestCase {
    private UserInfoActivity settings;
    /**
     * The intent that opened the name screen, kept so the screen's result can be handed back to
     * settings as the answer to that request.
     */
    private Intent nameIntent;

    @Before
    public void openSettings() throws Exception {
        logIn("13800000004");
        settings = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("isFromSetting", true)).setup().get();
    }

    private UserInfoModifyNameActivity nameScreen(String name) throws Exception {
        settings.findViewById(R.id.rl_name).performClick();
        nameIntent = waitFor(() -> shadowOf(settings).getNextStartedActivity());
        UserInfoModifyNameActivity screen = Robolectric.buildActivity(UserInfoModifyNameActivity.class, nameIntent).setup().get();
        ((EditText) screen.findViewById(R.id.et_text)).setText(name);
        // The toolbar's right button saves the name; the method returns right away, so each caller
        // decides what to wait for.
        screen.findViewById(R.id.common_tv_toolbar_right).performClick();
        return screen;
    }

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        UserInfoModifyNameActivity screen = nameScreen("晚风");
        waitFor(screen::isFinishing);
        // Handing over the finished screen's result code and intent is what makes settings update
        // tv_name.
        shadowOf(settings).receiveResult(nameIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("晚风", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());

        // The artist page for user 4 loads from the server, so seeing the new name there proves
        // the name was saved remotely.
        Activity home = Robolectric.buildActivity(ArtistDetailActivityNew.class, new Intent().putExtra("artistId", 4)).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "晚风"));
    }

    /** An album picture is cropped to its centre square, uploaded and made the avatar. */
    @Test
    public void aNewAvatarIsCroppedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(settings.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The source picture is 40 by 30, so a centre-square crop keeps the shorter side and
            // should give 30 by 30.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        settings.findViewById(R.id.rl_logo).performClick();
        // The upload signature comes first, under a loading dialog; then the choice of source.
        View source = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_item2));
        source.performClick();
        Intent album = waitFor(() -> shadowOf(settings).getNextStartedActivity());
        // The album result carries a list of PhotoModel under "photos", holding one picture here.
        shadowOf(settings).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos",
                new ArrayList<>(Collections.singletonList(new PhotoModel(picture.getPath())))));
        Intent clip = waitFor(() -> shadowOf(settings).getNextStartedActivity());

        ClipPictureActivity clipper = Robolectric.buildActivity(ClipPictureActivity.class, clip).setup().get();
        clipper.findViewById(R.id.common_tv_toolbar_right).performClick();
        waitFor(clipper::isFinishing);
        // The cropped picture comes back as a URL on the test server under photos_path.
        String avatar = shadowOf(clipper).getResultIntent().getStringExtra("photos_path");
        assertTrue(avatar.startsWith(server.baseUrl()));
        // Downloading and decoding the uploaded file checks the crop: 40 by 30 went in, so 30 by
        // 30 must come out.
        try (InputStream in = new URL(avatar).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(30, uploaded.getWidth());
            assertEquals(30, uploaded.getHeight());
        }
    }

    /** The camera's picture comes back to a settings screen that was recreated meanwhile. */
    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedGoesOnToTheCrop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("isFromSetting", true)).setup();
        controller.get().findViewById(R.id.rl_logo).performClick();
        // tv_item1 is the other source, the one whose result this test feeds back as the camera's.
        waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_item1)).performClick();
        // Recreating destroys the activity that asked for the picture, so the result below reaches
        // a new instance.
        controller.recreate();
        // The result carries no data intent, so everything the crop screen needs must come from
        // the recreated activity's own state.
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
        Intent clip = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(clip.getParcelableExtra("picture_uri"));
        // Both the picture URI and the upload signature must survive the recreation.
        assertNotNull(clip.getParcelableExtra("mOssSignResponse"));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        // Two spaces count as empty, so the name is trimmed before it is checked.
        UserInfoModifyNameActivity screen = nameScreen("  ");
        waitFor(() -> "昵称不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loggingOutEndsTheSession() throws Exception {
        settings.findViewById(R.id.tv_logout).performClick();
        Intent main = waitFor(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(GlobalData.getInstance().getToken().isEmpty());
    }
}
