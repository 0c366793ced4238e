package com.seldera.huafou.module.ui.shcool;

import android.view.View;
import android.view.ViewGroup;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SchoolTest extends AppTestCase {

    /** The tab bar of the tab that shows (the hidden home tab has one too). */
    private static ViewGroup shownTabs(View view) {
        if (view.getId() == R.id.layout_tab && view.isShown()) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = shownTabs(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSchoolTabsListTutorialsClassesAndTrips() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_choice).performClick();
        View window = main.getWindow().getDecorView();
        waitFor(() -> shows(window, "线条练习 01"));
        ViewGroup tabs = (ViewGroup) shownTabs(window).getChildAt(0);
        tabs.getChildAt(1).performClick();
        waitFor(() -> shows(window, "油画高研班（春季）"));
        tabs.getChildAt(2).performClick();
        waitFor(() -> shows(window, "黄山写生五日行"));
    }
}
