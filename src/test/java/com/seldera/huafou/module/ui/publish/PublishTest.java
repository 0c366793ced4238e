/*
 * Tests the editor PublishActivity with a reader logged in, camera and storage permissions
 * granted, and the title row filled before each test. Rows of the editor's RecyclerView are
 * reached by adapter position: 0 is the title and new blocks follow it. Drafts and articles are
 * made either through HttpService or through the editor's back dialog. They are then checked in
 * DraftListActivity, PreviewActivity and the server's article detail. Two tests stop the server to
 * check that a failure leaves the editor open. Native graphics mode lets Bitmap encode a real JPEG
 * for the picker.
 */
package com.seldera.huafou.module.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.photoselector.model.PhotoModel;
import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.EditTextActivity;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.PublishRequest;
import com.seldera.huafou.module.http.response.ArticleDetailResponse;
import com.seldera.huafou.module.http.response.PublishResultRes;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest extends AppTestCase {
    /**
     * Reassigned when a test reopens a draft, so row and text then read the new editor.
     */
    private PublishActivity editor;

    @Before
    public void openEditor() throws Exception {
        logIn("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        editor = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ((EditText) row(0, R.id.et_title)).setText("夜色写生");
    }

    /** The view with this id in the editor's row at this position, once the list shows it. */
    private View row(int position, int id) throws Exception {
        RecyclerView list = editor.findViewById(R.id.common_recycler_view);
        // A row that is off screen or not yet bound has no holder, and null keeps the poll going.
        return waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView.findViewById(id);
        });
    }

    private void addText(String text) throws Exception {
        // ll_text appends a text block, read at position 1. That holds only while the editor has
        // just the title, as each test ensures.
        editor.findViewById(R.id.ll_text).performClick();
        ((EditText) row(1, R.id.tv_content)).setText(text);
    }

    /** Adds a text block below the row at this position, through the row's plus, and writes the text into it. */
    private void addTextBelow(int position, String text) throws Exception {
        // The plus opens a popup window rather than a dialog, so its content is taken from the
        // application's latest popup.
        row(position, R.id.iv_plus).performClick();
        View choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The option is found by its text, 添加文字, by searching the popup's views.
        find(choice, v -> v instanceof TextView && "添加文字".equals(((TextView) v).getText().toString())).performClick();
        ((EditText) row(position + 1, R.id.tv_content)).setText(text);
    }

    private String text(int position) throws Exception {
        return ((EditText) row(position, R.id.tv_content)).getText().toString();
    }

    /** Back asks whether to keep the article; "保存" saves it as a draft. */
    private void saveOnBack() throws Exception {
        // onKeyDown is called directly with a back key, so the editor's own back handling runs.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        // tv_i_known is the save choice in the dialog.
        dialog.findViewById(R.id.tv_i_known).performClick();
    }

    /** Saves drafts through the app's own call, titled 草稿0, 草稿1, ... */
    private void saveDrafts(int count) throws Exception {
        // All requests are sent before the wait, so answers may come in any order. Only their
        // count is checked.
        final int[] saved = {0};
        for (int i = 0; i < count; i++) {
            PublishRequest request = new PublishRequest();
            // draft set to true puts the article in the draft box instead of publishing it.
            request.draft = true;
            request.title = "草稿" + i;
            request.blocks = new ArrayList<>();
            HttpService.getInstance().publish("test", request, new Answer<PublishResultRes>() {
                @Override
                public void onSuccess(PublishResultRes data) {
                    saved[0]++;
                }
            });
        }
        waitFor(() -> saved[0] == count);
    }

    /** Picks a small blue picture in the album for the editor. */
    private void addPicture() throws Exception {
        // The file is written to the cache directory so the picker's result can point at a real
        // path.
        File picture = new File(editor.getCacheDir(), "sketch.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        editor.findViewById(R.id.ll_pic).performClick();
        // ll_pic starts the album picker, which the test answers with a "photos" list holding the
        // file.
        Intent picker = waitFor(() -> shadowOf(editor).getNextStartedActivity());
        PhotoModel photo = new PhotoModel(picture.getPath());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("photos", new ArrayList<>(Collections.singletonList(photo))));
    }

    @Test
    public void aSavedDraftIsListedReopenedAndDeleted() throws Exception {
        addText("月光下的石桥");
        // The new block goes below the title and becomes row 1, pushing the first text to row 2.
        // The reopened draft must keep that order.
        addTextBelow(0, "桥下的流水");
        saveOnBack();
        // The editor finishes once the draft has been saved.
        waitFor(editor::isFinishing);
        // draftNum is the figure after the slash in the box's title; the last test shows 2/5 for a
        // draftNum of 5.
        Activity drafts = Robolectric.buildActivity(DraftListActivity.class,
                new Intent().putExtra("draftNum", 1)).setup().get();
        View window = drafts.getWindow().getDecorView();
        waitFor(() -> shows(window, "夜色写生"));

        window.findViewById(R.id.tv_edit).performClick();
        // tv_edit reopens the draft in a new editor built from the intent the list started.
        editor = Robolectric.buildActivity(PublishActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        waitFor(() -> "桥下的流水".equals(text(1)) && "月光下的石桥".equals(text(2)));

        // The reset makes the next dialog found the delete confirmation.
        ShadowDialog.reset();
        window.findViewById(R.id.tv_delete).performClick();
        waitFor(ShadowDialog::getLatestDialog).findViewById(R.id.tv_i_known).performClick();
        waitFor(() -> !shows(window, "夜色写生"));
    }

    @Test
    public void aFullDraftBoxKeepsTheEditorOpen() throws Exception {
        // Five stored drafts fill the box, so the sixth cannot be saved.
        saveDrafts(5);
        addText("第六篇");
        ShadowDialog.reset();
        saveOnBack();
        // The first reset clears earlier dialogs, and this one drops the save dialog, so the next
        // dialog recorded is the full-box message.
        ShadowDialog.reset();
        Dialog full = waitFor(ShadowDialog::getLatestDialog);
        assertTrue(shows(full.getWindow().getDecorView(), "草稿箱已满"));
        // The editor must not finish while the box is full.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void publishesAnIllustratedArticleWithItsUploadedPicture() throws Exception {
        addPicture();
        // The toolbar's right button opens the preview.
        editor.findViewById(R.id.common_tv_toolbar_right).performClick();
        Intent preview = waitFor(() -> shadowOf(editor).getNextStartedActivity());
        PreviewActivity previewScreen = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // mOssSignResponse is private and is read by reflection. The test waits until the preview
        // holds the upload signature before pressing publish.
        waitFor(() -> ReflectionHelpers.getField(previewScreen, "mOssSignResponse"));
        previewScreen.findViewById(R.id.common_tv_toolbar_right).performClick();
        // A successful publish starts PublishResultActivity with the new article's resourceId.
        Intent result = waitFor(() -> shadowOf(previewScreen).getNextStartedActivity());
        assertEquals(PublishResultActivity.class.getName(), result.getComponent().getClassName());

        final ArticleDetailResponse[] detail = new ArticleDetailResponse[1];
        // The stored article is fetched through the app's own call to check what the server kept.
        HttpService.getInstance().articleDetail("test", result.getStringExtra("resourceId"), new Answer<ArticleDetailResponse>() {
            @Override
            public void onSuccess(ArticleDetailResponse data) {
                detail[0] = data;
            }
        });
        waitFor(() -> detail[0]);
        assertEquals("夜色写生", detail[0].title);
        // The first content block is the picture. Its URL must point at the test server and serve
        // at least one byte.
        String imgUrl = detail[0].content.get(0).imgUrl;
        assertTrue(imgUrl.startsWith(server.baseUrl()));
        try (InputStream in = new URL(imgUrl).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    /** The server takes the signature request, then goes away before the picture is sent. */
    @Test
    public void aPictureThatFailsToUploadKeepsTheDraftUnsaved() throws Exception {
        addPicture();
        // Saving a draft that has a picture first asks the server for an upload signature.
        saveOnBack();
        // awaitAnswers lets that request be answered before the server stops, so only the upload
        // itself fails.
        awaitAnswers();
        server.stop();
        waitFor(() -> "上传图片出错,请重新上传".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the upload fails, the editor stays open with the draft unsaved.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aDraftThatCannotBeLoadedClosesTheEditor() throws Exception {
        // isEdit names a draft to load. The server has no draft "nope", and the editor finishes.
        PublishActivity missing = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("isEdit", "nope")).setup().get();
        waitFor(missing::isFinishing);
    }

    @Test
    public void theDraftBoxCountsTheDraftsItShows() throws Exception {
        saveDrafts(2);
        Activity drafts = Robolectric.buildActivity(DraftListActivity.class, new Intent().putExtra("draftNum", 5)).setup().get();
        TextView title = drafts.findViewById(R.id.common_tv_tool_bar_title);
        // The title shows the number of drafts listed over draftNum.
        waitFor(() -> "草稿箱（2/5)".equals(title.getText().toString()));
        RecyclerView list = (RecyclerView) find(drafts.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        // Position 1 is the second draft, and deleting it drops the count to 1.
        waitFor(() -> list.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor(ShadowDialog::getLatestDialog).findViewById(R.id.tv_i_known).performClick();
        waitFor(() -> "草稿箱（1/5)".equals(title.getText().toString()));
    }

    @Test
    public void theTextEditorGivesBackTheTextItWasGiven() throws Exception {
        // The text editor is given a text and the position of its block.
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class,
                new Intent().putExtra("text", "桥下的流水").putExtra("position", 1)).setup().get();
        edit.findViewById(R.id.common_tv_toolbar_right).performClick();
        // The result carries the same text back under the "text" key.
        assertEquals("桥下的流水", shadowOf(edit).getResultIntent().getStringExtra("text"));
    }
}
