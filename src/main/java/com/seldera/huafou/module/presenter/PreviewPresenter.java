/*
 * Drives the article preview-and-publish flow for an IPreviewView in three steps. ossSign fetches
 * upload credentials and keeps them in mOssSignResponse. uploadImage sends each local picture to
 * storage with those credentials on a background thread, so it depends on an earlier successful
 * ossSign. addArticle turns the finished blocks into a PublishRequest. Picture entries with no URL
 * travel through as the marker "default", which addArticle later reads as a text block.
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
import com.seldera.huafou.module.bean.PublishBean;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.request.PublishRequest;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.http.response.PublishResultRes;
import com.seldera.huafou.module.view.IPreviewView;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewPresenter extends BasePresenter<IPreviewView> {
    /**
     * Credentials from the latest successful ossSign; set in its onSuccess and read from
     * uploadImage's worker thread.
     */
    private OssSignResponse mOssSignResponse;

    public void ossSign() {
        mView.showLoading();
        HttpService.getInstance().ossSign(TAG, new OssSignRequest(2), new HttpCallback2<OssSignResponse>() {
            @Override
            public void onSuccess(OssSignResponse response) {
                if (!isViewAttached()) return;
                mOssSignResponse = response;
                mView.ossSignResult(true, response);
            }

            @Override
            public void onFail(int code, String result) {
                if (!isViewAttached()) return;
                // A failure is reported twice, first the message through showRequestError, then
                // ossSignResult(false, null); mOssSignResponse keeps whatever an earlier success
                // stored.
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
        // newFile is the compressed copy: its bytes are uploaded and its name supplies the key
        // suffix, while width and height are read from the original path.
        File newFile = new File(BitmapUtil.compressImage(imgUrl.imgUrl));
        Log.i("wechat", "compressImage-newFile：" + newFile.length());
        // Paths starting with http count as already uploaded and are passed back with their stored
        // width and height; only local paths are uploaded.
        if (!imgUrl.imgUrl.startsWith("http")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without loading pixels; if the
            // file cannot be decoded they are set to -1.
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
                // The suffix is the lowercased text from the last dot, so a name ending .JPG gives
                // .jpg; with no dot, lastIndexOf returns -1, substring throws, and the suffix
                // stays empty.
                suffix = newFile.getName().substring(newFile.getName().lastIndexOf(".")).toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // key is the timestamp text, then the user id, then the suffix, so time T, user 42 and
            // .jpg give T42.jpg; the same key names the stored object and ends the returned URL.
            String key = time + GlobalData.getInstance().getUserId() + suffix;
            if (!HttpService.getInstance().uploadFile2(getClass().getName(), response, newFile, key)) {
                return new PicUrlBean("");
            }
            // The returned URL is built from host, dir and key once uploadFile2 has taken the file;
            // a failed upload gives an empty URL, which uploadImage reports as a failure.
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
                // One result is appended per entry in input order, so urls lines up index for
                // index with pathList.
                List<PicUrlBean> urls = new ArrayList<>();
                for (PicUrlBean path : pathList) {
                    // An entry with no URL is not uploaded; it becomes the marker "default", which
                    // is non-empty and so does not count as a failure below.
                    if (TextUtils.isEmpty(path.imgUrl)) {
                        urls.add(new PicUrlBean("default"));
                    } else {
                        // Uploads run one after another on this thread, and doUpload2 reads
                        // mOssSignResponse, so ossSign must have succeeded first.
                        urls.add(doUpload2(path, mOssSignResponse));
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewAttached()) return;
                        // One empty entry turns the whole batch into a null result: entries
                        // default, url1, empty give null, while default, url1 deliver that list
                        // unchanged.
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

    /**
     * @param draft false-发布   true-草稿
     */
    public void addArticle(String title, String description, String resourceId, boolean draft, List<PublishBean> list) {
        PublishRequest sendRequest = new PublishRequest();
        sendRequest.draft = draft;
        sendRequest.title = title;
        sendRequest.description = description;
        sendRequest.resourceId = resourceId;

        List<PublishRequest.SubBean> blocks = new ArrayList<>();
        for (PublishBean bean : list) {
            PublishRequest.SubBean subBean = new PublishRequest.SubBean();
            // Blocks keep list order. An item whose image URL equals "default" becomes a type 1
            // text block carrying its content. Any other item becomes a type 0 image block with
            // its URL, its content as caption, and its width and height.
            if (TextUtils.equals("default", bean.getImgUrl())) {
                subBean.type = 1;
                subBean.text = bean.getContent();
            } else {
                subBean.type = 0;
                subBean.imgUrl = bean.getImgUrl();
                subBean.imgDesc = bean.getContent();
                subBean.width = bean.w;
                subBean.height = bean.h;
            }
            blocks.add(subBean);
        }
        sendRequest.blocks = blocks;

        HttpService.getInstance().publish(TAG, sendRequest, new HttpCallback2<PublishResultRes>() {
            @Override
            public void onSuccess(PublishResultRes response) {
                if (!isViewAttached()) return;
                // Success passes an empty message; failure passes a null response with the
                // server's message.
                mView.addArticleRst(true, response, "");
                Log.e("zxl", "response:" + response);
            }

            @Override
            public void onFail(int code, String result) {
                if (!isViewAttached()) return;
                mView.addArticleRst(false, null, result);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                mView.hideLoading();
            }
        });
    }
}
