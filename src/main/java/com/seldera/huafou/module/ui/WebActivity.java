/*
 * Shows one web page in a WebView under a toolbar title. runActivity passes the address and an
 * optional title as extras. initView configures the WebView, keeps the toolbar in step with the
 * page's own title when no title was given, and loads the address after passing it through
 * HttpClient.pageUrl. Back presses walk the page history before the activity closes, and the
 * WebView is destroyed with the activity.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.http.HttpClient;
import com.seldera.huafou.R;

/**
 * A titled web page: the privacy policy, the user agreement, customer service. Without a title
 * the page's own title is shown.
 */
public class WebActivity extends BaseActivity {
    private WebView mWebView;

    public static void runActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        final String title = getIntent().getStringExtra("title");
        setToolBarTitle(title);
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is final so the anonymous client can read it. A title passed in always
                // wins over the page's own, so pageTitle is used only when none was given.
                if (TextUtils.isEmpty(title)) {
                    setToolBarTitle(pageTitle);
                }
            }
        });
        mWebView.loadUrl(HttpClient.pageUrl(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages loaded in this WebView, and the activity closes only when
        // there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
