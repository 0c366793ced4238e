/*
 * Abstract base activity that lets a subclass get a picture from the camera or from an in-app
 * photo selector, upload it, and receive both its local and remote paths.
 * toShowCertGetPictureDialog offers the two sources, and each goes through checkPermission before
 * starting getPhotoFromCamera or getPhotoFromAlbum. Results come back in onActivityResult: request
 * code 1 is read as a camera shot using the saved imageUri and imageFilePath, and request code 0
 * as a selector result with a "photos" list. Both paths end in ossSign, which first fetches an
 * upload signature, then uploads the file and calls onPicChosen. imageUri and imageFilePath are
 * shared between getPhotoFromCamera and onActivityResult, and they outlive recreation of the
 * activity through the saved state.
 */
package com.seldera.huafou.module.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.base.network.net.utils.LoggerUtils;
import com.base.utils.BitmapUtil;
import com.base.utils.PermissionMediator;
import com.photoselector.model.EventAlbums;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.ui.dialog.CertGetPictureDialog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePicActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * The camera and both storage permissions are checked together, whichever source is opened.
     */
    private String[] mPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds the "photos_path" extra of a request-code 889 result; nothing else in this class reads
     * it.
     */
    private String mPhoto;
    /**
     * Written by the permission callbacks and returned by checkPermission(); it is reset to false
     * at the start of each check.
     */
    private boolean checkPermission;

    //======================================选择拍照后图片===========================================
    private Uri imageUri;
    /**
     * Absolute path of the camera's target file, used to read the rotation angle. imageUri is the
     * URI handed to the camera for that same file.
     */
    private String imageFilePath;

    // The camera may write its picture while this screen is recreated: where it goes is kept.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys must match the ones written in onSaveInstanceState, or the camera branch
        // would decode from a null URI.
        imageUri = savedInstanceState.getParcelable("imageUri");
        imageFilePath = savedInstanceState.getString("imageFilePath");
    }

    /**
     * Called once the chosen picture has been uploaded, with its local and remote paths.
     */
    protected abstract void onPicChosen(String localPath, String remotePath);

    /**
     * Three request codes are handled: 1 for a camera shot, 0 for a selector list, and 889 for a
     * single path. Any other code, or a result other than RESULT_OK, only logs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerUtils.d("zxl", "onActivityResult-resultCode =" + resultCode + "requestCode =" + requestCode);
        // 当结果码为成功
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LoggerUtils.d("zxl", "zxl-imageUri:" + imageUri);
            // Any exception while decoding, rotating or saving is printed, and no upload starts.
            try {
                // Decodes the captured image, rotates it by the angle read from imageFilePath, and
                // rewrites it into the cache dir as a timestamped PNG. This depends on
                // getPhotoFromCamera having set imageUri and imageFilePath, which a recreated
                // activity gets back from its saved state.
                final File newFile = BitmapUtil.saveBitmap(
                        BitmapUtil.rotateBitmapByDegree(
                                BitmapUtil.getBitmapFormUri(this, imageUri),
                                BitmapUtil.getBitmapDegree(imageFilePath)),
                        getCacheDir().getAbsolutePath(), System.currentTimeMillis() + "_tempPic.png");
                // The upload starts only if a file was actually written.
                if (newFile != null && newFile.exists()) {
                    ossSign(newFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Only the first PhotoModel in the list is used, even when several are returned.
                ArrayList<PhotoModel> photoList = bundle.getParcelableArrayList("photos");
                if (photoList != null) {
                    if (photoList.isEmpty()) {
                        ToastUtil.showLongToast(this, "没有选择照片");
                    } else {
                        LoggerUtils.d("zxl", "onEvent-photos.size:" + photoList.get(0));
                        LoggerUtils.d("zxl", "onEvent-photos.size:" + photoList.size());
                        // A first entry whose original path is the literal "picture" is treated as
                        // a request for a new shot, so the camera opens instead of an upload.
                        if (TextUtils.equals("picture", photoList.get(0).getOriginalPath())) {
                            openCamera();
                        } else {
                            // An empty path or a missing file ends the handling silently, with no
                            // toast and no upload.
                            if (TextUtils.isEmpty(photoList.get(0).getOriginalPath())) {
                                return;
                            }
                            File file = new File(photoList.get(0).getOriginalPath());
                            if (!file.exists()) {
                                return;
                            }
                            ossSign(photoList.get(0).getOriginalPath());
                        }
                    }
                }
            }
            LoggerUtils.d("zxl", "zxl-selectedImage:" + data.getData());
        } else if (requestCode == 889
                && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The path is only stored; it does not start an upload.
                mPhoto = bundle.getString("photos_path");
                LoggerUtils.d("zxl", "mPhoto:" + mPhoto);
            }
            LoggerUtils.d("zxl", "zxl-selectedImage:" + data.getData());
        }
    }

    /**
     * Receives EventAlbums on the main thread. An empty list shows a toast, and a non-empty one is
     * only logged, not uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAlbums msg) {
        LoggerUtils.d("zxl", "onEvent-");
        if (msg != null && msg.mPhotoModels != null) {
            if (msg.mPhotoModels.isEmpty()) {
                ToastUtil.showLongToast(this, "没有选择照片");
            } else {
                LoggerUtils.d("zxl", "onEvent-photos.size:" + msg.mPhotoModels.size());
            }
        }
    }

    //======================================拍照相关=================================================
    public void toShowCertGetPictureDialog() {
        // Both dialog choices go through checkPermission before the camera or the selector opens.
        CertGetPictureDialog.showDialog(getSupportFragmentManager(), new CertGetPictureDialog.GetPictureInterface() {
            @Override
            public void doCamera() {
                openCamera();
            }

            @Override
            public void doPicture() {
                openPicture();
            }

        });
    }

    private void openPicture() {
        if (checkPermission())
            getPhotoFromAlbum();
    }

    private void openCamera() {
        if (checkPermission())
            getPhotoFromCamera();
    }

    /**
     * 拍摄照片
     */
    protected void getPhotoFromCamera() {
        // The target sits under the app's private files directory with a fixed name, so each
        // capture reuses the same path.
        String dir = this.getFilesDir() + File.separator + "images" + File.separator;
        imageFilePath = dir + "temp_chosen_image.jpg";
        // The URI is built from the same directory and name as imageFilePath, so the image decoded
        // from imageUri is the one whose rotation is read from imageFilePath.
        imageUri = CommonUtils.createFileUri(GlobalAppContext.getApplicationContext(), dir, "temp_chosen_image.jpg");
        // 标准Intent Action：启动照相机拍照的Activity
        CommonUtils.getPhotoFromCamera(GlobalAppContext.getApplicationContext().getPackageManager(), this, imageUri);
    }

    /**
     * 从相册中选取照片
     */
    protected void getPhotoFromAlbum() {
        // The selector's result is read in onActivityResult under request code 0, from the
        // "photos" extra.
        CommonUtils.launchActivityForResult(this, PhotoSelectorActivity.class, 0, 1);
    }

    private boolean checkPermission() {
        // Reset on each call, so the returned value reflects only what this check's callbacks set.
        checkPermission = false;
        // Both overloads, for a single permission and for a batch, set the flag on a grant or show
        // the same toast on a denial.
        PermissionMediator.checkPermission(this, mPermission, new PermissionMediator.DefaultPermissionRequest() {
            @Override
            public void onPermissionRequest(boolean granted, String permission) {
                super.onPermissionRequest(granted, permission);
                if (granted) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(BasePicActivity.this, "需要打开相机和读写权限");
                }
            }

            @Override
            public void onPermissionRequest(boolean granted, @NonNull String[] permissions, int[] grantResults) {
                super.onPermissionRequest(granted, permissions, grantResults);
                if (granted) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(BasePicActivity.this, "需要打开相机和读写权限");
                }
            }
        });

        return checkPermission;
    }
    //======================================拍照相关=================================================

    private void ossSign(final String filePath) {
        // The loading indicator is hidden on every path: a failed signature request, a file
        // missing after signing, or the upload's onComplete.
        showLoading();
        HttpService.getInstance().ossSign(TAG,
                new OssSignRequest(2),
                new HttpCallback2<OssSignResponse>() {
                    @Override
                    public void onSuccess(final OssSignResponse ossSignResponse) {
                        // The file is checked again, because the signature arrives asynchronously
                        // and the file may be gone by then.
                        final File file = new File(filePath);
                        if (file.exists()) {
                            // Inside this anonymous callback, this.getClass() is the callback's
                            // own class, not the activity, so that class name is what serves as
                            // the request tag.
                            HttpService.getInstance().uploadFile2(this.getClass().getName(),
                                    ossSignResponse,
                                    new File(filePath),
                                    new HttpCallback2<Object>() {

                                @Override
                                public void onSuccess(Object data) {
                                    String localPath = filePath;
                                    // No separator is added between dir and the file name. For
                                    // example, host "h", dir "d/" and file "1_tempPic.png" give
                                    // "h/d/1_tempPic.png", so dir has to end with "/".
                                    String remotePath = ossSignResponse.host + "/" + ossSignResponse.dir + file.getName();
                                    onPicChosen(localPath, remotePath);
                                }

                                @Override
                                public void onFail(int errorCode, String message) {
                                    ToastUtil.showShortToast(BasePicActivity.this, message);
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        ToastUtil.showShortToast(BasePicActivity.this, message);
                        hideLoading();
                    }

                    // Left empty so the loading indicator stays up through the upload, whose own
                    // callbacks hide it.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
