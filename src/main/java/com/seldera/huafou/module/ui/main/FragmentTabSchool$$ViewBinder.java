/*
 * Connects the school fragment's view fields to the views in its layout and clears them again.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. The search view also gets a click listener that forwards to onViewClicked. unbind
 * nulls the same five fields, so the target must not touch them afterwards until bind runs again.
 */
package com.seldera.huafou.module.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;
import com.seldera.huafou.module.widget.SlidingTabLayout;

public class FragmentTabSchool$$ViewBinder<T extends FragmentTabSchool> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so it identifies the
    // binding if ButterKnife cannot find this required view.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_publish = finder.castView(finder.findRequiredView(source, R.id.iv_publish, "field 'iv_publish'"), R.id.iv_publish, "field 'iv_publish'");
    target.layoutTab = finder.castView(finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'"), R.id.layout_tab, "field 'layoutTab'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.ll_empty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind(T target) {
    target.tvSearch = null;
    target.iv_publish = null;
    target.layoutTab = null;
    target.viewPager = null;
    target.ll_empty = null;
  }
}
