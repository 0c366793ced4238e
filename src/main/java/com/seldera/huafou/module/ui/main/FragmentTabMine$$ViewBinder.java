/*
 * Connects FragmentTabMine's commonLayoutSwipeRefresh field to the view with id
 * common_layout_swipe_refresh when bind runs, and sets the field back to null in unbind. The
 * required-view lookup fails if the view is missing.
 */
package com.seldera.huafou.module.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldera.huafou.R;

public class FragmentTabMine$$ViewBinder<T extends FragmentTabMine> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_layout_swipe_refresh, "field 'commonLayoutSwipeRefresh'");
    target.commonLayoutSwipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.common_layout_swipe_refresh, "field 'commonLayoutSwipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.commonLayoutSwipeRefresh = null;
  }
}
