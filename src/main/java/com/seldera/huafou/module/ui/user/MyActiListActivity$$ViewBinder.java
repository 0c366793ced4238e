/*
 * Wires MyActiListActivity's three tab views. bind looks up each required view and attaches a
 * debouncing click listener that forwards to target.onViewClicked. It then collects the same three
 * views, in order, into target.textViews. unbind clears only that list, so the click listeners
 * stay on the views.
 */
package com.seldera.huafou.module.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class MyActiListActivity$$ViewBinder<T extends MyActiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the string names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.tv_my_acti_list_class, "method 'onViewClicked'");
    // The debouncing listener filters repeated clicks that arrive in quick succession, so one
    // rapid double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_acti_list_sketching, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_acti_list_exhibition, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The order class, sketching, exhibition gives indices 0, 1 and 2, the same indices
    // showFragment uses for mFragments and mTag.
    target.textViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_my_acti_list_class, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_my_acti_list_sketching, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_my_acti_list_exhibition, "field 'textViews'"));
  }

  @Override public void unbind(T target) {
    target.textViews = null;
  }
}
