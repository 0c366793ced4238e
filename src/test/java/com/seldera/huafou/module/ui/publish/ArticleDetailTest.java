/*
 * Tests the WebView screens around an article. These cover the feed opening an article's detail
 * page, the JavaScript bridge named xslwebinterface that hands the session to pages, a follow
 * state set from the page, and NewWebViewActivity's handling of links. Bridge methods are called
 * directly on the object the WebView shadow recorded. Their effects are read from the last URL the
 * shadow loaded or from the next activity started.
 */
package com.seldera.huafou.module.ui.publish;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;
import com.seldera.huafou.utils.GlobalData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailTest extends AppTestCase {

    @Test
    public void anArticleOfTheFeedOpensOnItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = main.getWindow().getDecorView();
        // No one is logged in here; the feed and the detail still open.
        View row = waitFor(() -> row(feed, "三分钟画一只猫"));
        shadowOf(main).clearNextStartedActivities();
        row.performClick();
        Intent detail = waitFor(() -> shadowOf(main).getNextStartedActivity());
        // The detail activity is built from the intent the feed started, so the real extras are
        // what get tested.
        ArticleDetailWebViewActivity article = Robolectric.buildActivity(ArticleDetailWebViewActivity.class, detail).setup().get();
        View window = article.getWindow().getDecorView();
        // The loaded URL must be the server's detail page for a3 followed by a query string. The
        // prefix check leaves the query's contents open.
        waitFor(() -> String.valueOf(shadowOf((WebView) find(window, v -> v instanceof WebView)).getLastLoadedUrl()).startsWith(server.baseUrl() + "/h5/detail/a3?"));
    }

    /** The page of this resource on the server; other, as a page that loads no detail. */
    private ArticleDetailWebViewActivity open(String resourceId, boolean other) {
        // newsId, mDetailUrl and isOther are the extras the detail screen reads. mDetailUrl points
        // at the test server's page for the resource.
        return Robolectric.buildActivity(ArticleDetailWebViewActivity.class, new Intent().putExtra("newsId", resourceId)
                .putExtra("mDetailUrl", server.baseUrl() + "/h5/detail/" + resourceId).putExtra("isOther", other)).setup().get();
    }

    private static WebView webView(View window) {
        // Casts the first WebView found in the window.
        return (WebView) find(window, v -> v instanceof WebView);
    }

    @Test
    public void theSessionGoesOnlyToTheAppsOwnPages() throws Exception {
        logIn("13800000004");
        ArticleDetailWebViewActivity article = open("a3", false);
        WebView web = webView(article.getWindow().getDecorView());
        ShadowWebView page = shadowOf(web);
        // Mixed content, meaning http resources in an https page, is never allowed.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // The bridge is taken from the shadow under its registered name and called straight from
        // the test thread.
        ArticleDetailWebViewActivity.JSInterface bridge = (ArticleDetailWebViewActivity.JSInterface) page.getJavascriptInterface("xslwebinterface");
        String token = GlobalData.getInstance().getToken();

        bridge.getUserInfo("onUser");
        // getUserInfo answers by loading a javascript: URL that calls the page's getUserInfo with
        // the token, the user id 4 and the callback name, in that order.
        waitFor(() -> ("javascript:getUserInfo(\"" + token + "\", \"4\" ,\"onUser\")").equals(page.getLastLoadedUrl()));
        bridge.goWeb(server.baseUrl() + "/h5/privacy");
        // A link back to the server gets token and userId appended as query parameters.
        assertEquals(server.baseUrl() + "/h5/privacy?token=" + token + "&userId=4",
                waitFor(() -> shadowOf(article).getNextStartedActivity()).getStringExtra("url"));
        // A link to another host is passed on unchanged, with nothing of the session in it.
        bridge.goWeb("https://elsewhere.example/page?a=1");
        assertEquals("https://elsewhere.example/page?a=1", waitFor(() -> shadowOf(article).getNextStartedActivity()).getStringExtra("url"));

        // Once the WebView shows another site, the bridge must load nothing into it.
        web.loadUrl("https://elsewhere.example/");
        bridge.getUserInfo("onUser");
        // Idling the main looper lets any load the bridge posted run before the check.
        shadowOf(getMainLooper()).idle();
        assertEquals("https://elsewhere.example/", page.getLastLoadedUrl());
    }

    @Test
    public void aFollowStateReportedBeforeAnyDetailIsShown() throws Exception {
        // isOther is true, so no detail loads, yet the follow state reported by the page must
        // still reach tv_gz.
        ArticleDetailWebViewActivity article = open("a3", true);
        ((ArticleDetailWebViewActivity.JSInterface) shadowOf(webView(article.getWindow().getDecorView()))
                .getJavascriptInterface("xslwebinterface")).attentionStatus(true);
        shadowOf(getMainLooper()).idle();
        assertEquals("已关注", ((TextView) article.findViewById(R.id.tv_gz)).getText().toString());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        NewWebViewActivity web = Robolectric.buildActivity(NewWebViewActivity.class,
                new Intent().putExtra("url", server.baseUrl() + "/h5/privacy")).setup().get();
        WebView view = webView(web.getWindow().getDecorView());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // shouldOverrideUrlLoading is called directly. A URL on the server is loaded in the same
        // view.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.baseUrl() + "/h5/agreement");
        assertEquals(server.baseUrl() + "/h5/agreement", shadowOf(view).getLastLoadedUrl());
        // A URL on another host is not loaded, so the last URL stays the agreement page. A VIEW
        // intent for it goes out instead.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/");
        assertEquals(server.baseUrl() + "/h5/agreement", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());
    }
}
