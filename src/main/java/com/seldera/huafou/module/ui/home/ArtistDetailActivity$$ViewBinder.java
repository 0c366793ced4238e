/*
 * Binds ArtistDetailActivity's seven view fields to their layout ids and clears them again. bind
 * looks up each id in source with findRequiredView, which fails with the quoted field description
 * when the view is missing, then casts it to the field's type with castView. unbind sets every
 * field back to null so the target stops holding the views.
 */
package com.seldera.huafou.module.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.seldera.huafou.R;

public class ArtistDetailActivity$$ViewBinder<T extends ArtistDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mine_bg, "field 'ivMineBg'");
    target.ivMineBg = finder.castView(view, R.id.iv_mine_bg, "field 'ivMineBg'");
    view = finder.findRequiredView(source, R.id.iv_user_img, "field 'ivUserImg'");
    target.ivUserImg = finder.castView(view, R.id.iv_user_img, "field 'ivUserImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'");
    target.layoutTab = finder.castView(view, R.id.layout_tab, "field 'layoutTab'");
    view = finder.findRequiredView(source, R.id.app_bars, "field 'appBars'");
    target.appBars = finder.castView(view, R.id.app_bars, "field 'appBars'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.common_layout_swipe_refresh, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.common_layout_swipe_refresh, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Must mirror bind: any field added there needs clearing here too.
    target.ivMineBg = null;
    target.ivUserImg = null;
    target.tvName = null;
    target.layoutTab = null;
    target.appBars = null;
    target.viewPager = null;
    target.mSmartRefreshLayout = null;
  }
}
