/*
 * Shows the web page given by the "url" extra in a WebView and lets that page call back into the
 * app. initView configures the WebView, registers JSInterface under the name xslwebinterface and
 * loads the URL. When the page calls toShare or toSignUp, the work is posted to the WebView to
 * open a share dialog or SignUpActivity. Link clicks stay in the WebView only for URLs that
 * HttpClient.isOwnUrl accepts. The WebView's timers follow the activity's pause and resume,
 * onDestroy tears the WebView down, and either pay event finishes the screen.
 */
package com.seldera.huafou.module.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.base.network.net.utils.LoggerUtils;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpClient;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.ui.shcool.SignUpActivity;
import com.seldera.huafou.share.ShareDialog;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.utils.ScreenUtil;

public class NewWebViewActivity extends BaseActivity {
    @Bind(R.id.wv_new_webview)
    WebView webView;

    private ShareDialog shareDialog;

    public static void runActivity(Context context, String loadingUrl) {
        Intent intent = new Intent(context, NewWebViewActivity.class);
        intent.putExtra("url", loadingUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_webview;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // Without a URL, nothing is configured or loaded and registerEvent is not called, so the
        // screen stays empty.
        if (url == null) {
            return;
        }
        registerEvent();
        setToolBarTitle("");
        initWebView();
        webView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings mWebSettings = webView.getSettings();
        //支持javascript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        //设置默认编码
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // Pages are always fetched from the network rather than the cache, and on Lollipop and
        // later an HTTPS page may not load HTTP sub-resources.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(true);// 程序可以访问文件
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setTextZoom(100);
        mWebSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebChromeClient(new WebChromeClient());

        // This is added before loadUrl in initView because an interface added later only appears
        // to the page after a reload.
        webView.addJavascriptInterface(new JSInterface(this), "xslwebinterface");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerUtils.d("zxl", "shouldOverrideUrlLoading:url:" + url);
                // The page's bridge stays with the app's own pages; another site opens in the browser.
                if (HttpClient.isOwnUrl(url)) {
                    view.loadUrl(url);
                } else if (url.startsWith("http")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // True is returned in every case, so the WebView never loads a URL on its own. A
                // URL that is neither accepted as the app's own nor starting with http, such as
                // another scheme, is dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {//A callback that finished loading a page.
                super.onPageFinished(view, url);
            }
        });
    }

    public class JSInterface {
        private final NewWebViewActivity mNewWebViewActivity;

        public JSInterface(NewWebViewActivity newWebViewActivity) {
            mNewWebViewActivity = newWebViewActivity;
        }

        @JavascriptInterface
        public void toShare(final String url, final String title, final String description,
                            final String imgUrl) {
            webView.post(new Runnable() {
                public void run() {
                    mNewWebViewActivity.toShare(url, title, description, imgUrl);
                }
            });
        }

        @JavascriptInterface
        public void toSignUp(final String resourceId, final String resourceName, final String groupId, final String range, final String orderType) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    SignUpActivity.runActivity(NewWebViewActivity.this, resourceId, resourceName, groupId, range, orderType);
                }
            });
        }
    }

    public void toShare(String url, String title, String description,
                        String imgUrl) {
        // One ShareDialog is created on first use and kept; later calls reuse it and replace its
        // entity and callback. Its height is the display height minus the status bar height, e.g.
        // 1920 - 72 = 1848 px.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(false, this, 0, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this), null);
        }
        ShareEntity entity = new ShareEntity();
        entity.setTitle(title);
        entity.setText(description);
        // A null or empty imgUrl is replaced by a fixed fallback value, so the image is never left
        // unset.
        if (!TextUtils.isEmpty(imgUrl)) {
            entity.setImage(imgUrl);
        } else {
            entity.setImage("zzzzzzz");
        }
        entity.setUrl(url);
        shareDialog.setShareEntity(entity);
        shareDialog.hideContent();
        // Success, failure and cancel all end the same way: the dialog is dismissed if it is still
        // showing.
        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onSuccess() {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void onFail() {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });
        shareDialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one, so the resumeTimers call in onResume must match it.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // A WebView must be detached from its parent before destroy(). The disabled
            // JavaScript, blank page load and cleared history stop the page from running anything
            // in between.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onEventBus(EventBusItem event) {
        super.onEventBus(event);
        // Either pay event closes this page; other events are handled only by the base class
        // through super.
        if (EventConstant.EVENT_PAY_TO_HOME == event.getEventType()) {
            finish();
        } else if (EventConstant.EVENT_PAY_TO_INVITE == event.getEventType()) {
            finish();
        }
    }
}
