/*
 * Tests identity verification on AuthActivity. A user without a certificate picks a picture for
 * each side of the ID card from the album; each picture is uploaded and its side is marked.
 * Submitting a name and card number is refused until the number checks out, and then the form
 * reports that it is waiting for review. A failed upload leaves the side unmarked, and a user
 * whose certificate was refused sees the refusal instead of the form. choose() drives the source
 * dialog and the album result, and pick() also waits for the uploaded mark.
 */
package com.seldera.huafou.module.ui.user.auth;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.photoselector.model.PhotoModel;
import com.seldera.huafou.R;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class AuthTest extends AppTestCase {

    /** Picks a picture of the ID card in the album for this side, which the screen uploads. */
    private static void pick(AuthActivity auth, int side, int uploaded, File picture) throws Exception {
        choose(auth, side, picture);
        waitFor(() -> auth.findViewById(uploaded).getVisibility() == View.VISIBLE);
    }

    /** Chooses the picture in the album for this side. */
    private static void choose(AuthActivity auth, int side, File picture) throws Exception {
        // Resetting first means getLatestDialog can only return the dialog this click opens, not
        // one left over from the previous side.
        ShadowDialog.reset();
        auth.findViewById(side).performClick();
        Dialog choice = waitFor(ShadowDialog::getLatestDialog);
        choice.findViewById(R.id.tv_item2).performClick();
        Intent album = waitFor(() -> shadowOf(auth).getNextStartedActivity());
        shadowOf(auth).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos",
                new ArrayList<>(Collections.singletonList(new PhotoModel(picture.getPath())))));
    }

    private static void submit(AuthActivity auth, String certNo) {
        ((EditText) auth.findViewById(R.id.et_auth_name)).setText("小满");
        ((EditText) auth.findViewById(R.id.et_auth_certno)).setText(certNo);
        auth.findViewById(R.id.tv_auth_submit).performClick();
    }

    /** The form of a user who holds no certificate yet. */
    private AuthActivity form() throws Exception {
        logIn("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Waits until the name field is in the layout, so the form is on screen before a test
        // touches it.
        waitFor(() -> auth.findViewById(R.id.et_auth_name));
        return auth;
    }

    private static File card(AuthActivity auth) throws Exception {
        File picture = new File(auth.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file's content is four fixed bytes; the tests only need a picture that can be
            // picked and sent.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return picture;
    }

    @Test
    public void anIdCardIsHandedInForReviewOnceItsNumberChecksOut() throws Exception {
        AuthActivity auth = form();
        File picture = card(auth);
        pick(auth, R.id.iv_auth_cert_1, R.id.iv_auth_cert_uploaded_1, picture);
        pick(auth, R.id.iv_auth_cert_2, R.id.iv_auth_cert_uploaded_2, picture);

        // The two numbers differ only in their last character, and only the one ending in x passes
        // the screen's check.
        submit(auth, "110105194912310021");
        waitFor(() -> "请输入正确的身份证号".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        submit(auth, "11010519491231002x");
        waitFor(() -> shows(auth.getWindow().getDecorView(), "资料已提交，等待审核"));
    }

    /** The server hands out the upload signature, then goes away before the picture is sent. */
    @Test
    public void aPictureWhoseUploadFailsIsNotTakenForTheCard() throws Exception {
        AuthActivity auth = form();
        choose(auth, R.id.iv_auth_cert_1, card(auth));
        // Letting the signature request finish first means that stopping the server fails only the
        // picture upload.
        awaitAnswers();
        server.stop();
        waitFor(() -> "网络连接失败，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotEquals(View.VISIBLE, auth.findViewById(R.id.iv_auth_cert_uploaded_1).getVisibility());
    }

    @Test
    public void aRefusedCertificateShowsTheRefusal() throws Exception {
        // This phone's account holds a refused certificate, so the screen shows its status rather
        // than the form.
        logIn("13800000003");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> shows(auth.getWindow().getDecorView(), "认证未通过"));
    }
}
