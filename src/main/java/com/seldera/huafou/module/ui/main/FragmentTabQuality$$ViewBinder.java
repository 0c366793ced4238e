/*
 * Attaches the tab strip and pager of the FragmentTabQuality layout to its fields and routes
 * clicks on the search view to its onViewClicked.
 */
package com.seldera.huafou.module.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;
import com.seldera.huafou.module.widget.SlidingTabLayout;

public class FragmentTabQuality$$ViewBinder<T extends FragmentTabQuality> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.layoutTab = finder.castView(finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'"), R.id.layout_tab, "field 'layoutTab'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    // tv_search gets no field here, only a debounced click listener.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the two bound fields are cleared; the search listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.layoutTab = null;
    target.viewPager = null;
  }
}
