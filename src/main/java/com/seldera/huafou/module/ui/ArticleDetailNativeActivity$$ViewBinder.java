/*
 * Connects the activity's share button, countdown container and countdown text to their views by
 * id, and routes share clicks to onViewClicked; unbind clears all three fields so the activity
 * stops holding the views.
 */
package com.seldera.huafou.module.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class ArticleDetailNativeActivity$$ViewBinder<T extends ArticleDetailNativeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout has no such id, so the layout
    // and the bound fields must stay in step.
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutReciprocal = finder.castView(finder.findRequiredView(source, R.id.layout_reciprocal, "field 'layoutReciprocal'"), R.id.layout_reciprocal, "field 'layoutReciprocal'");
    target.tvReciprocal = finder.castView(finder.findRequiredView(source, R.id.tv_reciprocal, "field 'tvReciprocal'"), R.id.tv_reciprocal, "field 'tvReciprocal'");
  }

  @Override
  public void unbind(T target) {
    target.layoutShare = null;
    target.layoutReciprocal = null;
    target.tvReciprocal = null;
  }
}
