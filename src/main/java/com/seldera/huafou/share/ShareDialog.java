/*
 * Bottom sheet that lets the user pick a sharing target from a grid and passes the current
 * ShareEntity to a platform sharer. The constructor builds WeChat and Moments tiles, adds a report
 * tile when a ShareDialogInterface is given, and wires one PlatformActionListener that forwards
 * SDK results to the ShareCallback. setShareEntity, setShareCallback and, in picture mode,
 * setShareView must be called before the user taps a tile. shareEntity must also be set before the
 * first show for onCreate to load its header page into the WebView. In picture mode a tap renders
 * the ShareView into a cached PNG on a worker thread and shares that file.
 */
package com.seldera.huafou.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.network.net.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.baselib.util.ToastUtil;
import com.seldera.huafou.R;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.share.bean.ShareItemBean;
import com.seldera.huafou.share.platform.IShare;
import com.seldera.huafou.share.platform.Moment;
import com.seldera.huafou.share.platform.Wexin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明 -
 * 分享时URl, Text, Image，根据情况进行组合取其中一种进行分享
 * 分享为链接Link时，需要url、icon----------------------------link类型
 * 分享为文字Text时，只需要text就可以---------------------------text类型
 * 分享为单一的纯图image-----------------------------------------image类型
 */
public class ShareDialog extends Dialog {

    /**
     * Window size applied in onCreate, where 0 in either dimension means match parent.
     */
    private int width;
    private int height;
    /**
     * May be null; when present it adds the third report tile and a third grid column.
     */
    private final ShareDialogInterface mDialogInterface;


    private RecyclerView mRecyclerView;
    private ShareAdapter mAdapter;
    private Button mCancelBt;
    private ShareEntity shareEntity;
    private FrameLayout mContentFl;
    private ShareCallback shareCallback;
    /**
     * When true, a tap on tile 0 or 1 shares a rendered image of mShareView rather than the entity
     * exactly as the caller set it.
     */
    private boolean mIsNeedPic;
    /**
     * Set only through setShareView; a picture-mode tap calls createImage on it, so it must be set
     * first.
     */
    private ShareView mShareView;
    private WebView mWebView;

    public ShareDialog(boolean isNeedPic, @NonNull Context context, int width, int height, ShareDialogInterface mDialogInterface) {
        super(context, R.style.custom_dialog);
        mIsNeedPic = isNeedPic;
        this.mDialogInterface = mDialogInterface;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // A tap on the root area outside the clickable children closes the dialog, the same as the
        // cancel button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mWebView = (WebView) view.findViewById(R.id.web_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.common_recycler_view);
        mCancelBt = (Button) view.findViewById(R.id.btn_cancel);
        mContentFl = (FrameLayout) view.findViewById(R.id.fl_content);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Centre gravity here is only provisional; onCreate later sets bottom gravity along with
        // the final size.
        params.gravity = Gravity.CENTER;
        onWindowAttributesChanged(params);
        setContentView(view);
        // Kept for onCreate, which runs on the first show and is the point where the window size
        // is actually applied.
        this.width = width;
        this.height = height;
        mCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // The order of the tiles fixes the positions the click handler switches on: 0 is WeChat, 1
        // is Moments, 2 is report.
        List<ShareItemBean> data = new ArrayList<>();
        data .add(new ShareItemBean(R.drawable.icon_wechat, "微信"));
        data .add(new ShareItemBean(R.drawable.icon_wechat_moment, "朋友圈"));
        if (mDialogInterface != null) {
            data.add(new ShareItemBean(R.drawable.icon_share_wechatfriends_gray, "举报"));
        }

        // Column count equals tile count, so all tiles sit in one row: 2 columns without report, 3
        // with it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, mDialogInterface != null ? 3 : 2));

        mAdapter = new ShareAdapter(context, data);
        mRecyclerView.setAdapter(mAdapter);


        // One listener serves every share and reads shareCallback only when the SDK reports, so a
        // callback set after the tap still receives the result.
        final PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (shareCallback != null) {
                    shareCallback.onSuccess();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareCallback != null) {
                    shareCallback.onFail();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareCallback != null) {
                    shareCallback.onCancel();
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (shareEntity == null) {
                    ToastUtil.showShortToast(context, "无分享内容");
                    return;
                }
                // Picture mode renders mShareView to a bitmap on a worker thread, saves it and
                // shares the saved file. setShareView must have been called first. Only positions
                // 0 and 1 share in this branch; the report tile (2) goes on to the report below.
                if (mIsNeedPic && position != 2) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Rendering and PNG encoding run here off the UI thread. That keeps a
                            // large preview from blocking taps while the file is written.
                            Bitmap bitmap = mShareView.createImage();
                            String imagePath = saveImage(bitmap);
                            Log.e("zxl", imagePath);
                            // This replaces the entity's image with the local file path. Wexin and
                            // Moment send it as a picture only when the entity's url is empty;
                            // with a url they build a webpage share and pass this path as its
                            // image url.
                            shareEntity.setImage(imagePath);
                            // The PNG is already on disk, so the bitmap's pixel memory can be
                            // freed before the slower share call.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            IShare share = null;
                            switch (position) {
                                case 0:
                                    share = new Wexin();
                                    break;

                                case 1:
                                    share = new Moment();
                                    break;
                            }
                            if (share != null) {
                                LoggerUtils.d("zxl", "share.shareMessage:shareEntity:" + shareEntity.toString());
                                share.shareMessage(shareEntity, platformActionListener);
                                if (isShowing()) {
                                    dismiss();
                                }
                            }
                        }
                    }).start();
                } else {
                    // Without picture mode, and always for the report tile, the entity is shared
                    // as the caller set it, directly on the UI thread.
                    IShare share = null;
                    switch (position) {
                        case 0:
                            share = new Wexin();
                            break;

                        case 1:
                            share = new Moment();
                            break;

                        // Reporting assigns no sharer, so share stays null and the dialog stays
                        // open after report() is called.
                        case 2:
                            if (mDialogInterface != null) {
                                mDialogInterface.report();
                            }
                            break;
                    }
                    if (share != null) {
                        LoggerUtils.d("zxl", "share.shareMessage:shareEntity:" + shareEntity.toString());
                        share.shareMessage(shareEntity, platformActionListener);
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes the bitmap as a PNG to one fixed file in the cache directory and returns its absolute
     * path, deleting the file first so each call replaces the last image. On an IO exception the
     * stack trace is printed and the path is still returned.
     */
    private String saveImage(Bitmap bm) {
        File imageFile = new File(mContentFl.getContext().getCacheDir(), "shareImage.png");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // For example, width 0 and height 800 give a full-width sheet 800 pixels high, pinned
            // to the bottom by the next line.
            params.width = width == 0 ? WindowManager.LayoutParams.MATCH_PARENT : width;
            params.height = height == 0 ? WindowManager.LayoutParams.MATCH_PARENT : height;
            // This replaces the centre gravity set in the constructor, so the sheet slides in from
            // the bottom edge.
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
            getWindow().setWindowAnimations(R.style.window_anim);
        }
        // The WebView is configured before any load so that the JavaScript, cache and SSL rules
        // apply to the first page.
        initWebView();
        if (shareEntity != null) {
            // Dialog runs onCreate only on the first show, so an entity set after that first show
            // never loads its header page.
            mWebView.loadUrl(shareEntity.getHeaderH5());
        }
    }

    public void hideContent() {
        if (mContentFl != null) {
            // INVISIBLE rather than GONE keeps the space of the preview area in the layout while
            // hiding it.
            mContentFl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置分享内容
     * @param shareEntity  参照ShareEntity来设置参数
     */
    public void setShareEntity(ShareEntity shareEntity) {
        // The dialog keeps this object and changes it: a picture-mode tap overwrites its image
        // with the cached file path.
        this.shareEntity = shareEntity;
    }

    /**
     * 设置分享回调
     * @param shareCallback 成功和失败回调
     */
    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Configures the header WebView: JavaScript on, page scaled to fit the width, no zoom, no HTTP
     * cache, and text fixed at 100 percent.
     */
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, http resources inside https pages are blocked; older versions keep the
            // platform default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown over a failed
                // TLS check.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links navigate inside the WebView; any other scheme returns
                // true and is dropped without being opened.
                if (url.startsWith("http:") || url.startsWith("https:"))
                    return false;
                else
                    return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Replaces any earlier preview in the content frame and keeps the view for picture-mode
     * rendering.
     */
    public void setShareView(ShareView shareView) {
        this.mShareView = shareView;
        mContentFl.removeAllViews();
        mContentFl.addView(shareView);
    }

    /**
     * Receives the success, error or cancel result that the shared PlatformActionListener forwards
     * from ShareSDK.
     */
    public interface ShareCallback {
        /**
         * 分享成功回调
         */
        void onSuccess();

        /**
         * 分享失败回调
         */
        void onFail();

        /**
         * 分享取消回调
         */
        void onCancel();
    }

    /**
     * report() is called when the third tile is tapped, and only if this interface was passed to
     * the constructor.
     */
    public interface ShareDialogInterface{
        void report();
    }
}
