/*
 * Links each view field of ArtistDetailActivityNew to its layout view and routes three clicks to
 * it. bind looks up every view by resource id through the Finder. It casts each view to the
 * field's declared type and stores it on the target. Three ids also get a click listener that
 * forwards to target.onViewClicked. unbind later sets every bound field back to null, so bind must
 * run before the activity reads any of these fields.
 */
package com.seldera.huafou.module.ui.home;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seldera.huafou.R;
import com.seldera.huafou.module.widget.JudgeNestedScrollView;
import com.seldera.huafou.module.widget.SlidingTabLayout;
import com.seldera.huafou.module.widget.SuperViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArtistDetailActivityNew$$ViewBinder<T extends ArtistDetailActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills 25 fields in one pass. Each pair of calls first finds the view, then casts it, and the
   * quoted text names the field or method in any error raised for that id. findRequiredView fails
   * at once when the layout has no view with that id, so a renamed or removed id in
   * activity_artist_new breaks bind before any field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mine_bg, "field 'ivMineBg'");
    target.ivMineBg = finder.castView(view, R.id.iv_mine_bg, "field 'ivMineBg'");
    view = finder.findRequiredView(source, R.id.iv_user_img, "field 'ivUserImg'");
    target.ivUserImg = finder.castView(view, R.id.iv_user_img, "field 'ivUserImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_name_enter, "field 'tv_name_enter'");
    target.tv_name_enter = finder.castView(view, R.id.tv_name_enter, "field 'tv_name_enter'");
    // This view is both stored in a field and used as a click target, so the same lookup serves
    // the cast and the listener below.
    view = finder.findRequiredView(source, R.id.tv_btn_left, "field 'tv_btn_left' and method 'onViewClicked'");
    target.tv_btn_left = finder.castView(view, R.id.tv_btn_left, "field 'tv_btn_left'");
    // DebouncingOnClickListener drops repeated clicks until it re-enables itself, so a quick
    // double tap on the share button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gz, "field 'tv_gz'");
    target.tv_gz = finder.castView(view, R.id.tv_gz, "field 'tv_gz'");
    view = finder.findRequiredView(source, R.id.ll_gz, "field 'll_gz'");
    target.ll_gz = finder.castView(view, R.id.ll_gz, "field 'll_gz'");
    view = finder.findRequiredView(source, R.id.ll_fs, "field 'll_fs'");
    target.ll_fs = finder.castView(view, R.id.ll_fs, "field 'll_fs'");
    view = finder.findRequiredView(source, R.id.tv_name_bottom, "field 'tv_name_bottom'");
    target.tv_name_bottom = finder.castView(view, R.id.tv_name_bottom, "field 'tv_name_bottom'");
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'");
    target.layoutTab = finder.castView(view, R.id.layout_tab, "field 'layoutTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.common_layout_swipe_refresh, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.common_layout_swipe_refresh, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_toolbar1, "field 'layout_toolbar1'");
    target.layout_toolbar1 = finder.castView(view, R.id.layout_toolbar1, "field 'layout_toolbar1'");
    view = finder.findRequiredView(source, R.id.cl_user_head_bottom_top, "field 'cl_user_head_bottom_top'");
    target.cl_user_head_bottom_top = finder.castView(view, R.id.cl_user_head_bottom_top, "field 'cl_user_head_bottom_top'");
    view = finder.findRequiredView(source, R.id.tv_btn_right_, "field 'tv_btn_right_'");
    target.tv_btn_right_ = finder.castView(view, R.id.tv_btn_right_, "field 'tv_btn_right_'");
    view = finder.findRequiredView(source, R.id.tv_btn_right_bottom, "field 'tv_btn_right_bottom'");
    target.tv_btn_right_bottom = finder.castView(view, R.id.tv_btn_right_bottom, "field 'tv_btn_right_bottom'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_tips_logo, "field 'tv_tips_logo'");
    target.tv_tips_logo = finder.castView(view, R.id.tv_tips_logo, "field 'tv_tips_logo'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'");
    target.iv_toolbar_left = finder.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClicked'");
    target.iv_toolbar_right = finder.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id jnsv backs the field named scrollView; the field name and the id differ, so a
    // search by id will not find the field name.
    view = finder.findRequiredView(source, R.id.jnsv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.jnsv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.cl_user_head_top, "field 'cl_user_head_top'");
    target.cl_user_head_top = finder.castView(view, R.id.cl_user_head_top, "field 'cl_user_head_top'");
    // common_iv_toolbar_right has no field, only a click listener; onViewClicked handles it in the
    // same case as the other two share ids.
    view = finder.findRequiredView(source, R.id.common_iv_toolbar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same 25 fields that bind set, so the activity no longer holds the views once it is
   * unbound. It does not remove the click listeners; those stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivMineBg = null;
    target.ivUserImg = null;
    target.tvName = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_name_enter = null;
    target.tv_btn_left = null;
    target.tv_gz = null;
    target.ll_gz = null;
    target.ll_fs = null;
    target.tv_name_bottom = null;
    target.layoutTab = null;
    target.viewPager = null;
    target.mSmartRefreshLayout = null;
    target.layout_toolbar1 = null;
    target.cl_user_head_bottom_top = null;
    target.tv_btn_right_ = null;
    target.tv_btn_right_bottom = null;
    target.tv_tips = null;
    target.tv_tips_logo = null;
    target.iv_toolbar_left = null;
    target.iv_toolbar_right = null;
    target.scrollView = null;
    target.cl_user_head_top = null;
  }
}
