/*
 * Binds the search screen's widgets onto the activity's fields, wires the back icon, and clears
 * those fields again on unbind. bind looks up each required view by its resource id in the source
 * and casts it to the field's type. A missing or mismatched view makes the finder fail with the
 * quoted field description. unbind nulls the same nine fields so the activity stops holding the
 * views.
 */
package com.seldera.huafou.module.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type bound lets this binder serve SearchFlashActivity or any subclass of it.
 */
public class SearchFlashActivity$$ViewBinder<T extends SearchFlashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field description is passed to both the lookup and the cast, so an error names the
        // field whether the view is absent or of the wrong type.
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.layoutSearch = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
        target.tvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
        target.ivTrash = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_trash, "field 'ivTrash'"), R.id.iv_trash, "field 'ivTrash'");
        target.tflOldSearch = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tfl_old_search, "field 'tflOldSearch'"), R.id.tfl_old_search, "field 'tflOldSearch'");
        target.svOldSearchList = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_old_search_list, "field 'svOldSearchList'"), R.id.sv_old_search_list, "field 'svOldSearchList'");
        target.ivDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
        target.tvToast = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toast, "field 'tvToast'"), R.id.tv_toast, "field 'tvToast'");
        target.rlTopToast = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top_toast, "field 'rlTopToast'"), R.id.rl_top_toast, "field 'rlTopToast'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debouncing base filters rapid repeat clicks before the view is forwarded to
                // onViewClicked, whose switch picks the action by view id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fields, in the same order, that bind sets; a field added to bind needs a
        // matching line here.
        target.etSearch = null;
        target.layoutSearch = null;
        target.tvSearch = null;
        target.ivTrash = null;
        target.tflOldSearch = null;
        target.svOldSearchList = null;
        target.ivDelete = null;
        target.tvToast = null;
        target.rlTopToast = null;
    }
}
