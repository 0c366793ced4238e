/*
 * Connects MainActivity's annotated fields and its click handler to the views inflated from its
 * layout. bind looks up each view by resource id, casts it to the field's type and stores it on
 * the target. It also attaches a click listener to each tab layout and to the publish button, and
 * every listener forwards to onViewClicked, which chooses what to do by view id. It then builds
 * the two tab lists in the order news, video, choice, mine, the same order as the positions
 * showFragment uses. unbind clears the stored references so the activity no longer holds those
 * views.
 */
package com.seldera.huafou.module.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldera.huafou.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the view
        // tree, so every id used here must exist in the layout before bind runs.
        view = finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
        target.ivChoice = finder.castView(view, R.id.iv_choice, "field 'ivChoice'");
        view = finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'");
        target.tvChoice = finder.castView(view, R.id.tv_choice, "field 'tvChoice'");
        view = finder.findRequiredView(source, R.id.layout_choice, "field 'layoutChoice' and method 'onViewClicked'");
        target.layoutChoice = finder.castView(view, R.id.layout_choice, "field 'layoutChoice'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on a tab does
        // not call showFragment twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_news, "field 'ivNews'");
        target.ivNews = finder.castView(view, R.id.iv_news, "field 'ivNews'");
        view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
        target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
        view = finder.findRequiredView(source, R.id.layout_news, "field 'layoutNews' and method 'onViewClicked'");
        target.layoutNews = finder.castView(view, R.id.layout_news, "field 'layoutNews'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
        target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
        view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'");
        target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
        view = finder.findRequiredView(source, R.id.layout_mine, "field 'layoutMine' and method 'onViewClicked'");
        target.layoutMine = finder.castView(view, R.id.layout_mine, "field 'layoutMine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The video tab layout and the publish button only get a listener and no field keeps them,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.layout_video, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_main_publish, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Index order matters: 0 is news, 1 video, 2 choice and 3 mine. showFragment highlights
        // entry i when it switches to fragment i, so reordering these lists would highlight the
        // wrong tab.
        target.imageViews = ButterKnife.Finder.listOf(
            finder.<ImageView>findRequiredView(source, R.id.iv_news, "field 'imageViews'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_video, "field 'imageViews'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_choice, "field 'imageViews'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_mine, "field 'imageViews'")
        );
        target.textViews = ButterKnife.Finder.listOf(
            finder.<TextView>findRequiredView(source, R.id.tv_news, "field 'textViews'"),
            finder.<TextView>findRequiredView(source, R.id.tv_video, "field 'textViews'"),
            finder.<TextView>findRequiredView(source, R.id.tv_choice, "field 'textViews'"),
            finder.<TextView>findRequiredView(source, R.id.tv_mine, "field 'textViews'")
        );
    }

    /**
     * Only the field references are cleared here; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.ivChoice = null;
        target.tvChoice = null;
        target.layoutChoice = null;
        target.ivNews = null;
        target.tvNews = null;
        target.layoutNews = null;
        target.ivMine = null;
        target.tvMine = null;
        target.layoutMine = null;
        target.imageViews = null;
        target.textViews = null;
    }
}
