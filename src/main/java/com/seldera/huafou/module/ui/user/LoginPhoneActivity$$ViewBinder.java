/*
 * Connects LoginPhoneActivity's fields to its layout and sends clicks on the close button, the
 * code button and the two policy links to onViewClicked. Each id is resolved with
 * findRequiredView, so every listed view must be in the layout. unbind nulls the five fields that
 * bind assigned.
 */
package com.seldera.huafou.module.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class LoginPhoneActivity$$ViewBinder<T extends com.seldera.huafou.module.ui.user.LoginPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named tvCancel is bound to the iv_close view, and its cast must match the
    // ImageView type declared on the activity.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.iv_close, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    // The debouncing listener keeps a fast double tap from requesting two SMS codes through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mGetSmsCode' and method 'onViewClicked'");
    target.mGetSmsCode = finder.castView(view, R.id.tv_get_code, "field 'mGetSmsCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_all_check = finder.castView(finder.findRequiredView(source, R.id.iv_all_check, "field 'iv_all_check'"), R.id.iv_all_check, "field 'iv_all_check'");
    target.ll_ysxy = finder.castView(finder.findRequiredView(source, R.id.ll_ysxy, "field 'll_ysxy'"), R.id.ll_ysxy, "field 'll_ysxy'");
    // The two policy links are looked up only to attach a click listener. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_yinsibaohuzhengce, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.et_phone = null;
    target.mGetSmsCode = null;
    target.iv_all_check = null;
    target.ll_ysxy = null;
  }
}
