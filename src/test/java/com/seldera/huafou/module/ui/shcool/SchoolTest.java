/*
 * Opens the school tab of MainActivity and walks its three inner tabs, waiting each time for an
 * item that belongs only to that tab's list. It then checks that the search button starts an
 * activity whose type extra matches the page shown.
 */
package com.seldera.huafou.module.ui.shcool;

import android.view.View;
import android.view.ViewGroup;

import com.seldera.huafou.R;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SchoolTest extends AppTestCase {

    @Test
    public void theSchoolTabsListTutorialsClassesAndTrips() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_choice).performClick();
        View window = main.getWindow().getDecorView();
        waitFor(() -> shows(window, "线条练习 01"));
        // The hidden home tab has a tab bar too: the shown one is the school's.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) find(window, v -> v.getId() == R.id.layout_tab && v.isShown())).getChildAt(0);
        // Children 1 and 2 of the tab strip are the second and third tabs; child 0 is the tab
        // already shown.
        tabs.getChildAt(1).performClick();
        waitFor(() -> shows(window, "油画高研班（春季）"));
        tabs.getChildAt(2).performClick();
        waitFor(() -> shows(window, "黄山写生五日行"));
        // The search starts from the page shown.
        shadowOf(main).clearNextStartedActivities();
        find(window, v -> v.getId() == R.id.tv_search && v.isShown()).performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
    }
}
