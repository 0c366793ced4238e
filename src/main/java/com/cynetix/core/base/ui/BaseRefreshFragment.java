/*
 * Finds the list and the refresh layout in the inflated view and turns a user's pull into
 * onRefreshData; the presenter drives the spinner through showRefreshLoading and
 * hideRefreshLoading.
 */
package com.cynetix.core.base.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.cynetix.basicres.R;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.view.IRefreshView;

/**
 * A fragment with the common list (common_recycler_view) inside a pull-to-refresh layout
 * (common_layout_swipe_refresh); a pull calls onRefreshData.
 */
public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseFragment<P> implements IRefreshView {
    protected RecyclerView mCommonRecyclerView;
    protected SwipeRefreshLayout mRefreshLayout;

    public abstract void onRefreshData();

    @Override
    protected void initCommonViews() {
        // Called from onCreateView after mRootView is inflated and bound, so it is not null here;
        // either view may be absent from the layout and then stays null.
        mCommonRecyclerView = (RecyclerView) mRootView.findViewById(R.id.common_recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.common_layout_swipe_refresh);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onRefreshData();
                }
            });
        }
    }

    @Override
    public void showRefreshLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideRefreshLoading() {
        if (mRefreshLayout != null) {
            // The spinner that a pull starts keeps turning until setRefreshing(false), so each
            // onRefreshData outcome should end here.
            mRefreshLayout.setRefreshing(false);
        }
    }
}
