package com.seldera.huafou.module.ui.publish;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailTest extends AppTestCase {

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
        waitFor(() -> String.valueOf(shadowOf((WebView) find(window, v -> v instanceof WebView)).getLastLoadedUrl()).startsWith(server.baseUrl() + "/h5/detail/a3?"));
    }
}
