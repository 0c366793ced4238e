/*
 * Compresses one local image, keeps it as the only plain file in an app cache folder, and uploads
 * it, reporting the resulting URL to an INewsPublishView. Everything before the upload runs on a
 * new background thread. The upload callbacks turn the server reply into a one-element URL list or
 * an error message. Any exception thrown in the try block is posted back to the main looper as a
 * null result.
 */
package com.seldera.huafou.module.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.module.constant.Constant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.UploadFilePoJo;
import com.seldera.huafou.module.view.INewsPublishView;
import com.seldera.huafou.utils.ImageUploadHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NewsPublishPresenter extends BasePresenter<INewsPublishView> {

    public void uploadImage(final Context context, final String path) {
        mView.showLoading();
        // Compression and file writes run off the calling thread, while showLoading above has
        // already run on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ByteArrayOutputStream baos = ImageUploadHelper.compressBitmap(path);
                    // The name is the current millisecond count with a .jpg suffix, whatever the
                    // source file's format, because the bytes come from compressBitmap.
                    String fileName = System.currentTimeMillis() + ".jpg";

                    File dir = new File(context.getCacheDir() + File.separator + Constant.IMG_CACHE_PATH + File.separator);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Clear previously cached files before writing the new one
                    File[] files = dir.listFiles();
                    // Every plain file already in the folder is deleted before the new one is
                    // written, so earlier cached uploads do not pile up; subfolders are skipped
                    // and left intact.
                    for (int i = 0; i < files.length; i++) {
                        File subFile = files[i];
                        if (subFile.isDirectory()) continue;
                        subFile.delete();
                    }
                    File file = new File(dir, fileName);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(baos.toByteArray());
                    fos.flush();
                    fos.close();

                    // A file missing after the write reports null straight to the view, without
                    // reaching uploadFile.
                    if (!file.exists()) {
                        mView.uploadImageFinish(null);
                        return;
                    }
                    HttpService.getInstance().uploadFile(TAG, file, new HttpCallback<UploadFilePoJo>() {
                        @Override
                        public void onSuccess(UploadFilePoJo result) {
                            if (!isViewAttached()) return;
                            if (result == null) {
                                mView.uploadImageFinish(null);
                                return;
                            }
                            // A non-null reply becomes a single-element list holding its URL,
                            // which matches the list type uploadImageFinish takes.
                            List<String> list = new ArrayList<>();
                            list.add(result.getUrl());
                            mView.uploadImageFinish(list);
                        }

                        @Override
                        public void onFail(String result, UploadFilePoJo response) {
                            if (!isViewAttached()) return;
                            mView.showRequestError(result);
                        }

                        @Override
                        public void onComplete() {
                            if (!isViewAttached()) return;
                            mView.hideLoading();
                        }
                    });
                } catch (Exception e) {
                    // Any exception before the upload call, for example from compressBitmap or the
                    // file stream, ends here; no network callback follows, so this branch must
                    // hide loading itself.
                    e.printStackTrace();
                    // Back on the main thread, and only while the view is attached.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isViewAttached()) return;
                            mView.hideLoading();
                            mView.uploadImageFinish(null);
                        }
                    });
                }
            }
        }).start();
    }
}
