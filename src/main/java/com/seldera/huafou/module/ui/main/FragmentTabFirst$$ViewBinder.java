/*
 * Attaches the views of the FragmentTabFirst layout to that fragment's fields and routes clicks on
 * two views to its onViewClicked. bind must run after the layout exists so that each required id
 * can be found. unbind drops the field references again.
 */
package com.seldera.huafou.module.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;
import com.seldera.huafou.module.widget.SlidingTabLayout;

public class FragmentTabFirst$$ViewBinder<T extends FragmentTabFirst> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_search is looked up once and then used both as the tvSearch field and as a click target,
    // so the listener goes on the same view the field points to.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener filters clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTab = finder.castView(finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'"), R.id.layout_tab, "field 'layoutTab'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.ll_empty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
    target.tv_message = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'"), R.id.tv_message, "field 'tv_message'");
    // iv_publish gets no field, only a listener. It shares onViewClicked with tv_search, which
    // tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five bound fields are cleared; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvSearch = null;
    target.layoutTab = null;
    target.viewPager = null;
    target.ll_empty = null;
    target.tv_message = null;
  }
}
