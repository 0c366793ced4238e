/*
 * Decodes the picture from picture_path when that extra is non-empty, and from picture_uri
 * otherwise. It shows the centred square, and the toolbar's right button then starts a chain of
 * requests. The square is saved to a JPEG file and uploaded with the intent's signature.
 * modifyProfile then stores the file's address. Only after this second request succeeds does the
 * page finish with RESULT_OK. Each failure shows the error and leaves the page open.
 */
package com.seldera.huafou.module.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.utils.BitmapUtil;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.EditProfileRequest;
import com.seldera.huafou.module.http.response.OssSignResponse;

import java.io.File;
import java.io.IOException;

/**
 * Crops the chosen picture (picture_path, or the camera's picture_uri) to the square in its
 * middle, uploads it with the signature it is given (mOssSignResponse), makes it the avatar and
 * returns its address as "photos_path".
 */
public class ClipPictureActivity extends BaseActivity {
    /**
     * Set in initView and read by upload. The right button is wired only after it is set, because
     * initView returns early when decoding fails.
     */
    private Bitmap mSquare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_picture;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setToolBarTitle("裁剪头像");
        setToolBarRightTitle("确定");
        String path = getIntent().getStringExtra("picture_path");
        Uri uri = getIntent().getParcelableExtra("picture_uri");
        Bitmap picture = null;
        try {
            // A non-empty path takes priority. An IOException while decoding from the uri is
            // swallowed and leaves picture null, which the next check handles.
            picture = TextUtils.isEmpty(path) ? BitmapUtil.getBitmapFormUri(this, uri) : BitmapFactory.decodeFile(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null picture from either decoder ends the page before mSquare or the right button is
        // set up.
        if (picture == null) {
            showRequestError("照片有问题");
            finish();
            return;
        }
        // Example: for a 4000x3000 picture, side is 3000 and the offsets are 500 and 0, so the
        // middle 3000x3000 is kept.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        mSquare = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        ((ImageView) findViewById(R.id.iv_clip)).setImageBitmap(mSquare);
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    private void upload() {
        // The signature drives the upload and also supplies host and dir for the address built on
        // success.
        final OssSignResponse sign = getIntent().getParcelableExtra("mOssSignResponse");
        final File file;
        try {
            // The timestamp gives each save its own file name, and that name also ends the
            // address.
            file = BitmapUtil.saveBitmap(mSquare, "", System.currentTimeMillis() + "_avatar.jpg");
        } catch (IOException e) {
            showRequestError("照片有问题");
            return;
        }
        showLoading();
        HttpService.getInstance().uploadFile2(TAG, sign, file, new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Example: host h, dir d/ and file 123_avatar.jpg give h/d/123_avatar.jpg.
                saveAvatar(sign.host + "/" + sign.dir + file.getName());
            }

            @Override
            public void onFail(int code, String msg) {
                showRequestError(msg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    private void saveAvatar(final String url) {
        showLoading();
        HttpService.getInstance().modifyProfile(TAG, new EditProfileRequest(url, null), new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The caller receives, under photos_path, the same address that was just saved to
                // the profile.
                setResult(RESULT_OK, new Intent().putExtra("photos_path", url));
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                showRequestError(msg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
