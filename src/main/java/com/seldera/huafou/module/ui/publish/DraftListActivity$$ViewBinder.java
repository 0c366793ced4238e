/*
 * ButterKnife binder for DraftListActivity: bind finds the required view common_tv_tool_bar_title
 * in source, casts it to TextView and stores it in the target's field; unbind sets that field back
 * to null.
 */
package com.seldera.huafou.module.ui.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldera.huafou.R;

public class DraftListActivity$$ViewBinder<T extends DraftListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.common_tv_tool_bar_title, "field 'common_tv_tool_bar_title'");
		target.common_tv_tool_bar_title = (TextView) finder.castView(view, R.id.common_tv_tool_bar_title, "field 'common_tv_tool_bar_title'");
	}

	@Override
	public void unbind(T target) {
		target.common_tv_tool_bar_title = null;
	}
}
