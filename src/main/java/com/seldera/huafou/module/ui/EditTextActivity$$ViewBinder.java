/*
 * ButterKnife binder that looks up R.id.et_text in bind and assigns it to EditTextActivity.etText,
 * failing if that view is missing, then clears the field in unbind.
 */
package com.seldera.huafou.module.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.seldera.huafou.R;

public class EditTextActivity$$ViewBinder<T extends EditTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
  }

  @Override
  public void unbind(T target) {
    target.etText = null;
  }
}
