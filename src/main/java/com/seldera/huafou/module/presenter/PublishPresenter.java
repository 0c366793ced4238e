/*
 * Uploads pictures for an IPublishView with the same steps as PreviewPresenter, but builds no
 * article. ossSign obtains storage credentials and caches them. uploadImage then uploads each
 * local picture on a worker thread and posts the collected URLs to the main thread. Any call to
 * uploadImage relies on the credentials from an earlier successful ossSign.
 */
package com.seldera.huafou.module.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.base.network.net.utils.LoggerUtils;
import com.base.utils.BitmapUtil;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.bean.PicUrlBean;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.view.IPublishView;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishPresenter extends BasePresenter<IPublishView> {
    /**
     * Latest credentials from ossSign's onSuccess, shared with uploadImage's worker thread; the
     * field stays null until that first success.
     */
    private OssSignResponse mOssSignResponse;

    public void ossSign() {
        mView.showLoading();
        HttpService.getInstance().ossSign(TAG, new OssSignRequest(2), new HttpCallback2<OssSignResponse>() {
            @Override
            public void onSuccess(OssSignResponse response) {
                if (!isViewAttached()) return;
                // Credentials are cached before the view is told, so the view can start
                // uploadImage from inside ossSignResult.
                mOssSignResponse = response;
                mView.ossSignResult(true, response);
            }

            @Override
            public void onFail(int code, String result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(result);
                mView.ossSignResult(false, null);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                mView.hideLoading();
            }
        });
    }

    private PicUrlBean doUpload2(PicUrlBean imgUrl, OssSignResponse response) {
        // newFile is the compressed copy: it is the file sent and the source of the key suffix,
        // while dimensions are read from the original path.
        File newFile = new File(BitmapUtil.compressImage(imgUrl.imgUrl));
        Log.i("wechat", "compressImage-newFile：" + newFile.length());
        // An http address means the picture is already online, so it is returned with its own w
        // and h and nothing is uploaded.
        if (!imgUrl.imgUrl.startsWith("http")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is decoded, which gives pixel dimensions cheaply; an unreadable file
            // leaves them at -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgUrl.imgUrl, options);
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;
            LoggerUtils.e("zxl", "doUpload-path:" + imgUrl);
            LoggerUtils.e("zxl", "doUpload-imgWidth:" + imgWidth);
            LoggerUtils.e("zxl", "doUpload-imgHeight:" + imgHeight);
            String time = TimeUtil.timeToDate(System.currentTimeMillis(), "YYYYMMddHHmmssSSS");
            LoggerUtils.e("zxl", "doUpload-time:" + time);
            String suffix = "";
            try {
                // A compressed name ending .PNG yields .png; with no dot, substring(-1) throws and
                // the key ends without a suffix.
                suffix = newFile.getName().substring(newFile.getName().lastIndexOf(".")).toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String key = time + GlobalData.getInstance().getUserId() + suffix;
            // A false return from uploadFile2 becomes an empty URL, which uploadImage treats as a
            // failure of the whole batch.
            if (!HttpService.getInstance().uploadFile2(getClass().getName(), response, newFile, key)) {
                return new PicUrlBean("");
            }
            // The address joins host, a slash, dir and key; dir is placed directly before key, so
            // any separator between them must already be in dir.
            String imageUrl = response.host + "/" + response.dir + key;
            Log.e("zxl", "imageUrl-" + imageUrl);
            return new PicUrlBean(imageUrl, imgWidth, imgHeight);
        } else {
            return new PicUrlBean(imgUrl.imgUrl, imgUrl.w, imgUrl.h);
        }
    }

    private String doUpload(String path, OssSignResponse response) {
        File newFile = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        LoggerUtils.e("zxl", "doUpload-path:" + path);
        LoggerUtils.e("zxl", "doUpload-imgWidth:" + imgWidth);
        LoggerUtils.e("zxl", "doUpload-imgHeight:" + imgHeight);
        String time = TimeUtil.timeToDate(System.currentTimeMillis(), "YYYYMMddHHmmssSSS");
        LoggerUtils.e("zxl", "doUpload-time:" + time);
        String suffix = "";
        try {
            suffix = newFile.getName().substring(newFile.getName().lastIndexOf(".")).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = time + GlobalData.getInstance().getUserId() + suffix;
        HttpService.getInstance().uploadFile2(getClass().getName(), response, newFile, key);
        String imageUrl = response.host + "/" + response.dir + key;
        Log.e("zxl", "imageUrl-" + imageUrl);
        return imageUrl;
    }

    public void uploadImage(final Context context, final List<PicUrlBean> pathList) {
        mView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each input entry yields exactly one result at the same index: blank entries
                // become "default", http entries keep their URL, and local ones get an uploaded
                // URL or an empty one.
                List<PicUrlBean> urls = new ArrayList<>();
                for (PicUrlBean path : pathList) {
                    if (TextUtils.isEmpty(path.imgUrl)) {
                        urls.add(new PicUrlBean("default"));
                    } else {
                        urls.add(doUpload2(path, mOssSignResponse));
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Any empty URL makes the view receive null instead of the list, so a
                        // partial upload is never delivered.
                        for (PicUrlBean imgPath : urls) {
                            if (TextUtils.isEmpty(imgPath.imgUrl)) {
                                mView.uploadImageFinish(null);
                                return;
                            }
                        }
                        mView.uploadImageFinish(urls);
                    }
                });
            }
        }).start();
    }
}
