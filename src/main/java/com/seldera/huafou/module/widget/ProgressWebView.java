package com.seldera.huafou.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin bar on top that shows how far the page has loaded.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        // The wrapper is installed at once, so the bar follows progress even if no client is ever
        // set.
        setWebChromeClient(new WebChromeClient());
    }

    /** Whatever client is set, the bar still follows the page's progress. */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // client must not be null; only progress and title are passed on to it, and its other
        // callbacks are not called.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden at 100, shown again when a new load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(view, title);
            }
        });
    }
}
