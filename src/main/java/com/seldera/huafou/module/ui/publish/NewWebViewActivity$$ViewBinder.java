/*
 * ButterKnife binder for NewWebViewActivity: bind finds the required view wv_new_webview in
 * source, casts it to WebView and assigns it to the target's webView field; unbind sets that field
 * back to null.
 */
package com.seldera.huafou.module.ui.publish;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.seldera.huafou.R;

public class NewWebViewActivity$$ViewBinder<T extends NewWebViewActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.wv_new_webview, "field 'webView'");
		target.webView = (WebView) finder.castView(view, R.id.wv_new_webview, "field 'webView'");
	}

	@Override
	public void unbind(T target) {
		target.webView = null;
	}
}
