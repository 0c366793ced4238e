/*
 * Checks the search page opened with type "1". It offers hot words, matches typed words against
 * article titles, and reports an empty result with a toast. openSearch builds MainActivity first
 * and waits for its content, so the search activity built afterwards can show a known hot word.
 * Each test then types into et_search and clicks tv_search through searchFor.
 */
package com.seldera.huafou.module.ui.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;

public class SearchTest extends AppTestCase {
    private SearchActivity search;
    private View window;

    /** MainActivity fetches the hot words that the search page offers. */
    @Before
    public void openSearch() throws Exception {
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(main, "三分钟画一只猫"));
        search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("type", "1")).setup().get();
        window = search.getWindow().getDecorView();
        // Waiting for a hot word means the page is ready before any test types into it.
        waitFor(() -> shows(window, "速写"));
    }

    private void searchFor(String words) {
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        search.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void findsTheArticlesWhoseTitleHoldsTheWords() throws Exception {
        searchFor("水彩");
        waitFor(() -> shows(window, "水彩湖畔练习"));
        // A home article must be absent, so the results list holds only matches.
        assertFalse(shows(window, "三分钟画一只猫"));
    }

    @Test
    public void saysSoWhenNothingMatches() throws Exception {
        searchFor("版画");
        waitFor(() -> "没有找到相关内容".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
