package com.cynetix.core.base.view;

/**
 * A screen with pull-to-refresh.
 */
public interface IRefreshView {
    void showRefreshLoading();

    /**
     * The pull spinner is apart from the loading dialog; each is hidden on its own.
     */
    void hideRefreshLoading();
}
