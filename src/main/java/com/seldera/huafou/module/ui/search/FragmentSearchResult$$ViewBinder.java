/*
 * Wires FragmentSearchResult's tab strip and pager fields to the views with ids layout_tab and
 * view_pager when bind runs. unbind nulls both fields so the fragment holds no views after
 * teardown, and findRequiredView rejects a layout that lacks either id.
 */
package com.seldera.huafou.module.ui.search;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.seldera.huafou.R;
import com.seldera.huafou.module.widget.SlidingTabLayout;

public class FragmentSearchResult$$ViewBinder<T extends FragmentSearchResult> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.layoutTab = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'"), R.id.layout_tab, "field 'layoutTab'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.layoutTab = null;
        target.viewPager = null;
    }
}
