/*
 * Wires the article detail screen's views once its layout is inflated. bind looks up each required
 * view by resource id through the Finder, casts it to the type of the target field and stores it
 * on the activity. It also attaches a debounced click listener to the toolbar share icon, which
 * forwards to onViewClicked. unbind clears the same thirteen fields, so the activity stops holding
 * these views after teardown. bind must run before any code touches these fields. Every view is
 * looked up as required, so a layout without one of these ids makes bind fail instead of leaving a
 * field null.
 */
package com.seldera.huafou.module.ui.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class ArticleDetailWebViewActivity$$ViewBinder<T extends ArticleDetailWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    View view;
    // One lookup serves both the field and the click listener. The description string names both,
    // so a missing view reports which binding needed it.
    view = (View) finder.findRequiredView(source, R.id.common_iv_toolbar_right, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = finder.castView(view, R.id.common_iv_toolbar_right, "field 'layoutShare'");
    // The debouncing listener ignores repeat taps delivered in quick succession, so a double tap
    // on the share icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutReciprocal = finder.castView((View) finder.findRequiredView(source, R.id.layout_reciprocal, "field 'layoutReciprocal'"), R.id.layout_reciprocal, "field 'layoutReciprocal'");
    target.tvReciprocal = finder.castView((View) finder.findRequiredView(source, R.id.tv_reciprocal, "field 'tvReciprocal'"), R.id.tv_reciprocal, "field 'tvReciprocal'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tv_read_num_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_read_num_time, "field 'tv_read_num_time'"), R.id.tv_read_num_time, "field 'tv_read_num_time'");
    target.tv_author = finder.castView((View) finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'"), R.id.tv_author, "field 'tv_author'");
    target.iv_logo = finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'"), R.id.iv_logo, "field 'iv_logo'");
    target.rl_top_bar = finder.castView((View) finder.findRequiredView(source, R.id.rl_top_bar, "field 'rl_top_bar'"), R.id.rl_top_bar, "field 'rl_top_bar'");
    target.tv_gz = finder.castView((View) finder.findRequiredView(source, R.id.tv_gz, "field 'tv_gz'"), R.id.tv_gz, "field 'tv_gz'");
    target.mWebViewContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_webview_container, "field 'mWebViewContainer'"), R.id.fl_webview_container, "field 'mWebViewContainer'");
    // The toolbar is kept as a plain View, so it is assigned without the castView step used for
    // the typed fields.
    target.mTopToolLayout = (View) finder.findRequiredView(source, R.id.common_ll_toolbar, "field 'mTopToolLayout'");
    target.mWebTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_web_title, "field 'mWebTitleTv'"), R.id.tv_web_title, "field 'mWebTitleTv'");
  }

  /**
   * Nulls every field that bind assigned, so none of these views is kept alive through the
   * activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.layoutShare = null;
    target.layoutReciprocal = null;
    target.tvReciprocal = null;
    target.tvTitle = null;
    target.tv_read_num_time = null;
    target.tv_author = null;
    target.iv_logo = null;
    target.rl_top_bar = null;
    target.tv_gz = null;
    target.mWebViewContainer = null;
    target.mTopToolLayout = null;
    target.mWebTitleTv = null;
  }
}
