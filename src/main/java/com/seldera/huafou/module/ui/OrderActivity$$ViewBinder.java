/*
 * Looks up the tab strip and pager views of an OrderActivity by id, casts them into its two bound
 * fields, and sets both fields back to null on unbind.
 */
package com.seldera.huafou.module.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.seldera.huafou.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the id is absent, it fails with an error that names the field.
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'");
    target.layoutTab = finder.castView(view, R.id.layout_tab, "field 'layoutTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.layoutTab = null;
    target.viewPager = null;
  }
}
