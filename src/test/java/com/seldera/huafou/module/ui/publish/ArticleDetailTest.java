package com.seldera.huafou.module.ui.publish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailTest extends AppTestCase {

    /** The shown list row that shows this text. */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && view.isShown() && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anArticleOfTheFeedOpensOnItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = main.getWindow().getDecorView();
        View row = waitFor(() -> row(feed, "三分钟画一只猫"));
        shadowOf(main).clearNextStartedActivities();
        row.performClick();
        Intent detail = waitFor(() -> shadowOf(main).getNextStartedActivity());
        ArticleDetailWebViewActivity article = Robolectric.buildActivity(ArticleDetailWebViewActivity.class, detail).setup().get();
        View window = article.getWindow().getDecorView();
        waitFor(() -> String.valueOf(shadowOf(webView(window)).getLastLoadedUrl()).startsWith(server.baseUrl() + "/h5/detail/a3?"));
    }
}
