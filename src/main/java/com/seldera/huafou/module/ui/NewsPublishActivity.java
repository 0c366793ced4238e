/*
 * Hosts an article editor web page in a WebView and connects it to native controls for inserting
 * images, closing the keyboard and submitting. Native code talks to the page by running JavaScript
 * through jsAction, and the page calls back into the JSInterface object exposed as "app". A picked
 * image goes from onActivityResult to the presenter's upload, and the returned URLs are passed to
 * the page's setArticleImage function. Submit results come back in addArticleRst, which reports
 * the outcome and closes this screen.
 */
package com.seldera.huafou.module.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.SaveNewsBean;
import com.seldera.huafou.module.pojo.FlagPoJo;
import com.seldera.huafou.module.presenter.NewsPublishPresenter;
import com.seldera.huafou.module.view.INewsPublishView;
import com.seldera.huafou.module.widget.ProgressWebView;
import com.seldera.huafou.module.ui.publish.PublishActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 发布新闻
 */

public class NewsPublishActivity extends BaseActivity<NewsPublishPresenter> implements INewsPublishView {
    /**
     * Uses a plain startActivity with no task flags, so the caller must be an Activity.
     */
    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, NewsPublishActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The editor page loaded at start. Its host is also the only host that in-page navigation may
     * move to.
     */
    private final static String mUrl = "https://editor.example/m/editor/edit.html";
    /**
     * Limits the gallery selection to one image, which matches onActivityResult uploading only the
     * first result.
     */
    private static final int mImageMaxSize = 1;

    private TextView mNewsPublishTV;
    private ImageView mImageInsert;
    private ImageView mEditDone;
    private ProgressWebView mWebView;
    private View mImageControlView;

    @Override
    protected NewsPublishPresenter getPresenter() {
        return new NewsPublishPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mNewsPublishTV = (TextView) findViewById(R.id.common_tv_submit_button);
        mImageInsert = (ImageView) findViewById(R.id.iv_image_insert);
        mEditDone = (ImageView) findViewById(R.id.iv_edit_done);
        mImageControlView = findViewById(R.id.rl_image_control);
        mWebView = (ProgressWebView) findViewById(R.id.web_view);
        // The WebView is configured before loadUrl so the first page load already has JavaScript
        // enabled and the app bridge registered.
        initWebView();


        mWebView.loadUrl(mUrl);

        final View activityRootView = findViewById(R.id.rl_root_view);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Detects the keyboard from the root view's full height minus the
                        // navigation bar minus the activity root's height. For example, 1920 - 120
                        // - 1000 = 800, which is above 100, so the image toolbar is shown. With no
                        // keyboard the difference is near 0 and the toolbar is hidden.
                        int heightDiff = activityRootView.getRootView().getHeight()- PublishActivity.getNavigationBarHeight(NewsPublishActivity.this) - activityRootView.getHeight();
                        if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                            // Showing is delayed by 100 ms while hiding is immediate. A new
                            // Handler is made on every layout pass that sees the keyboard.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mImageControlView.setVisibility(View.VISIBLE);
                                }
                            }, 100);
                        } else {
                            mImageControlView.setVisibility(View.GONE);
                        }
                    }
                });

        mEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If nothing has focus, getCurrentFocus returns null. The resulting exception is
                // caught and printed instead of crashing the screen.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mImageInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage permission is requested first. If it is granted, the picker's cache
                // directory is cleared and a single-image gallery opens; if it is denied, a toast
                // is shown.
                new RxPermissions(NewsPublishActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    PictureFileUtils.deleteCacheDirFile(NewsPublishActivity.this);
                                    PictureSelector.create(NewsPublishActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(mImageMaxSize)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    Toast.makeText(NewsPublishActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });

        mNewsPublishTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the page's saveArticleData function inside the editor.
                jsAction("saveArticleData()");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled, so a cancelled pick does nothing.
        if(resultCode==RESULT_OK && requestCode==PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size()>0) {
                // Only the path of the first chosen image is uploaded.
                mPresenter.uploadImage(GlobalAppContext.getApplicationContext(),list.get(0).getPath());
            }
            else {
                ToastUtil.showShortToast(this,"您没有选择图片");
            }
        }
    }

    /**
     * Exposed to the page as window.app. Methods marked with JavascriptInterface run on a WebView
     * background thread, not on the UI thread.
     */
    public class JSInterface {
        @JavascriptInterface
        public void uploadArticle(String json) {
            // Parses the page's JSON into SaveNewsBean and shows a long toast when the title or
            // the content is empty. It stops at the first missing field.
            SaveNewsBean saveNewsBean=new Gson().fromJson(json,SaveNewsBean.class);
            if(TextUtils.isEmpty(saveNewsBean.getTitle())) {
                ToastUtil.showLongToast(NewsPublishActivity.this,"文章标题不可为空！");
                return;
            }

            if(TextUtils.isEmpty(saveNewsBean.getContent())) {
                ToastUtil.showLongToast(NewsPublishActivity.this,"文章内容不可为空！");
                return;
            }
        }
    }

    private void jsAction(final String action) {
        if (mWebView != null) {
            // Posting to the WebView runs the script on the UI thread, so this method can be
            // called from the bridge or from presenter callbacks. A javascript: URL runs the
            // script inside the current page.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    String call = "javascript:" + action;
                    mWebView.loadUrl(call);
                }
            });
        }
    }

    @Override
    public void uploadImageFinish(List<String> url) {
        // A null list means the upload failed, so an error is shown and the loading view is
        // hidden.
        if(url==null) {
            showRequestError("上传图片出错,请重新上传");
            hideLoading();
            return;
        }

        // The URL list is serialized as a JSON array, for example setArticleImage(["a.jpg"]).
        jsAction("setArticleImage("+ new Gson().toJson(url)+")");
    }

    @Override
    public void addArticleRst(boolean success, FlagPoJo flag, String msg) {
        // On success the user is taken to their article list. On failure, an empty server message
        // falls back to a generic failure toast. In every case this screen finishes afterwards.
        if(success) {
            ToastUtil.showLongToast(this,"投稿成功！");
            MyArticleListActivity.runActivity(this);
        }
        else {
            if(TextUtils.isEmpty(msg)) {
                ToastUtil.showLongToast(this,"投稿失败！");
            }
            else {
                ToastUtil.showLongToast(this,msg);
            }
        }

        finish();
    }

    private  void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, HTTP resources are never loaded into an HTTPS page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.addJavascriptInterface(new JSInterface(), "app");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The editor and its bridge stay on the editor's own site.
                Uri page = Uri.parse(url);
                // Returning true stops the WebView from loading the URL, so only https URLs on the
                // editor's host pass. For example, an http link or a link to another host is
                // dropped.
                if (!"https".equals(page.getScheme()) || !TextUtils.equals(page.getHost(), Uri.parse(mUrl).getHost())) {
                    return true;
                }

                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        // pauseTimers affects every WebView in the process, which is why onResume resumes the
        // timers again.
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is destroyed. JavaScript is disabled
        // and a blank page is loaded first, so no script keeps running during teardown. The field
        // is then set to null so later jsAction calls are skipped.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_publish;
    }
}
