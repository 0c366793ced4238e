/*
 * Connects LoginActivity's view fields to its layout and sends clicks on five of those views to
 * one handler. bind looks up each id in source through the finder and casts the view into the
 * matching field on target. The clickable views also get a listener that passes the clicked view
 * to onViewClicked, which uses its id to pick the action. unbind clears the nine fields that bind
 * set, so it only makes sense after bind; it leaves the listeners on the views.
 */
package com.seldera.huafou.module.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class LoginActivity$$ViewBinder<T extends com.seldera.huafou.module.ui.user.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so if the layout lacks any of these views bind fails
    // instead of leaving a field null. The description string names the field and the method in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // A DebouncingOnClickListener ignores a repeated click until its re-enable post has run, so
    // rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs get no listener from this binder; setEditDelete in LoginActivity adds
    // their behaviour.
    target.etUsername = finder.castView(finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear icons are bound without a click listener here; setEditDelete installs one that
    // empties the matching input.
    target.ivDeleteName = finder.castView(finder.findRequiredView(source, R.id.iv_delete_name, "field 'ivDeleteName'"), R.id.iv_delete_name, "field 'ivDeleteName'");
    target.ivDeletePassword = finder.castView(finder.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword'"), R.id.iv_delete_password, "field 'ivDeletePassword'");
  }

  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.etUsername = null;
    target.etPassword = null;
    target.ivEye = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.ivDeleteName = null;
    target.ivDeletePassword = null;
  }
}
