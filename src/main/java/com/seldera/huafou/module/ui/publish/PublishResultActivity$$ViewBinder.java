/*
 * Binds the two result text views of PublishResultActivity by id. findRequiredView fails the bind
 * if either view is missing from the layout.
 */
package com.seldera.huafou.module.ui.publish;

import butterknife.ButterKnife;

import com.seldera.huafou.R;

public class PublishResultActivity$$ViewBinder<T extends PublishResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTipsTv = finder.castView(finder.findRequiredView(source, R.id.tv_payment_result_tips, "field 'mTipsTv'"), R.id.tv_payment_result_tips, "field 'mTipsTv'");
    target.mResultTv = finder.castView(finder.findRequiredView(source, R.id.tv_payment_result, "field 'mResultTv'"), R.id.tv_payment_result, "field 'mResultTv'");
  }

  /**
   * Clears both bound fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTipsTv = null;
    target.mResultTv = null;
  }
}
