/*
 * Connects the search bar in FlashFragment's layout to the fragment's onViewClicked handler when
 * ButterKnife binds the fragment.
 */
package com.seldera.huafou.module.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class FlashFragment$$ViewBinder<T extends com.seldera.huafou.module.ui.FlashFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view2;
    view2 = finder.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    ((View) view2).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nothing is released here because binding stored no view fields on the target, only a click
   * listener.
   */
  @Override
  public void unbind(T target) {
  }
}
