/*
 * Connects AuthFragment's view fields to the views found in a given source, and clears them again.
 * bind looks up each id with findRequiredView, casts the view to the field's type with castView,
 * and gives the two certificate images and the submit button a click listener that forwards to
 * target.onViewClicked. unbind nulls the same eleven fields, so the fragment must not touch them
 * after unbind until bind runs again.
 */
package com.seldera.huafou.module.ui.user.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class AuthFragment$$ViewBinder<T extends AuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener must come straight after
    // the lookup of the view it belongs to.
    View view;
    // The quoted description names the field (and method) in the error raised when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.et_auth_name, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.et_auth_name, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.et_auth_certno, "field 'mCertNoEt'");
    target.mCertNoEt = finder.castView(view, R.id.et_auth_certno, "field 'mCertNoEt'");
    view = finder.findRequiredView(source, R.id.rg_auth_gender, "field 'mGenderRg'");
    target.mGenderRg = finder.castView(view, R.id.rg_auth_gender, "field 'mGenderRg'");
    view = finder.findRequiredView(source, R.id.tv_auth_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.tv_auth_phone, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.iv_auth_cert_1, "field 'mFrontIv' and method 'onViewClicked'");
    target.mFrontIv = finder.castView(view, R.id.iv_auth_cert_1, "field 'mFrontIv'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The camera and "uploaded" icons get no listener; only AuthFragment.onPicChosen changes them,
    // by toggling their visibility.
    view = finder.findRequiredView(source, R.id.iv_auth_camera_1, "field 'mFrontCamera'");
    target.mFrontCamera = finder.castView(view, R.id.iv_auth_camera_1, "field 'mFrontCamera'");
    view = finder.findRequiredView(source, R.id.iv_auth_cert_uploaded_1, "field 'mFrontUploadedIv'");
    target.mFrontUploadedIv = finder.castView(view, R.id.iv_auth_cert_uploaded_1, "field 'mFrontUploadedIv'");
    view = finder.findRequiredView(source, R.id.iv_auth_cert_2, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = finder.castView(view, R.id.iv_auth_cert_2, "field 'mBackIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_auth_camera_2, "field 'mBackCamera'");
    target.mBackCamera = finder.castView(view, R.id.iv_auth_camera_2, "field 'mBackCamera'");
    view = finder.findRequiredView(source, R.id.iv_auth_cert_uploaded_2, "field 'mBackUploadedIv'");
    target.mBackUploadedIv = finder.castView(view, R.id.iv_auth_cert_uploaded_2, "field 'mBackUploadedIv'");
    // The submit button shares the same handler as the two images; onViewClicked tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.tv_auth_submit, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = finder.castView(view, R.id.tv_auth_submit, "field 'mSubmitTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so that no reference to the old views is kept.
    target.mNameEt = null;
    target.mCertNoEt = null;
    target.mGenderRg = null;
    target.mPhoneTv = null;
    target.mFrontIv = null;
    target.mFrontCamera = null;
    target.mFrontUploadedIv = null;
    target.mBackIv = null;
    target.mBackCamera = null;
    target.mBackUploadedIv = null;
    target.mSubmitTv = null;
  }
}
