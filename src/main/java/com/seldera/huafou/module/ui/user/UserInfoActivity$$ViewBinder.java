/*
 * Connects UserInfoActivity's view fields to the views in its layout and routes five clickable
 * views to the activity's single onViewClicked handler. bind needs the layout to be in place,
 * since every lookup is required, and unbind later releases the field references.
 */
package com.seldera.huafou.module.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T may be UserInfoActivity or any subclass of it, and target is the activity instance whose
 * fields are filled.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    // DebouncingOnClickListener drops clicks that follow another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'onViewClicked'");
    target.iv_submit = finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only displayed or filled by the activity, so they get a field but no
    // listener.
    target.tv_top_tips = finder.castView(finder.findRequiredView(source, R.id.tv_top_tips, "field 'tv_top_tips'"), R.id.tv_top_tips, "field 'tv_top_tips'");
    target.tv_sms_code_tips = finder.castView(finder.findRequiredView(source, R.id.tv_sms_code_tips, "field 'tv_sms_code_tips'"), R.id.tv_sms_code_tips, "field 'tv_sms_code_tips'");
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.iv_logo_pic = finder.castView(finder.findRequiredView(source, R.id.iv_logo_pic, "field 'iv_logo_pic'"), R.id.iv_logo_pic, "field 'iv_logo_pic'");
    // rl_name and rl_logo only need clicks, so no field is kept for them and unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views and
    // still reference target.
    target.iv_close = null;
    target.iv_submit = null;
    target.tv_logout = null;
    target.tv_top_tips = null;
    target.tv_sms_code_tips = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.iv_logo_pic = null;
  }
}
