package com.seldera.huafou.base.load;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseRefreshFragment;
import com.seldera.huafou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The paging shared by BaseLoadRefreshFragment and BaseLoadRefreshFragment2: the first load
 * ("default"), pull-to-refresh ("down") and the next page when the list's end is shown ("up"),
 * each page handed to handleList.
 */
abstract class PagedRefreshFragment<P extends BasePresenter, D> extends BaseRefreshFragment<P> {
    protected BaseQuickAdapter mAdapter;
    /**
     * The last page shown. The next "up" asks for mPage + 1, and any other action resets it to
     * pageStart().
     */
    private int mPage;

    protected abstract void loadData(String action, int page);

    /**
     * Called only with non-null data, and may return null.
     */
    abstract List rowsOf(D data);

    /**
     * Called only with non-null data. False ends the list.
     */
    abstract boolean hasMore(D data);

    protected int pageStart() {
        return 1;
    }

    protected int pageSize() {
        return 10;
    }

    @Override
    protected void loadLazyData() {
        // Only the first load shows the full loading view; a pull uses the refresh indicator
        // instead.
        showLoading();
        loadData(Action.ACTION_DEFAULT, pageStart());
    }

    @Override
    public void onRefreshData() {
        loadData(Action.ACTION_DOWN, pageStart());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This runs before super.onViewCreated, so mAdapter has to be assigned earlier, or the
        // list never asks for a next page.
        if (mAdapter != null) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(Action.ACTION_UP, mPage + 1);
                }
            }, mCommonRecyclerView);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /** The view for an empty list: common_empty_view, with the icon iv_message and the text tv_message. */
    protected View getEmptyView() {
        // Inflated without a parent, so the layout parameters of the layout's root are not
        // applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null);
    }

    /** A new first page replaces the rows; a next page ("up") adds to them. */
    @SuppressWarnings("unchecked")
    protected void handleList(boolean refresh, D data) {
        List rows = data == null ? null : rowsOf(data);
        if (refresh) {
            mAdapter.setNewData(rows == null ? new ArrayList() : rows);
        } else if (rows != null) {
            mAdapter.addData(rows);
        }
    }

    public void loadListSuccess(String action, D data) {
        // Any action but "up" counts as a first page, including "default", "down" and null.
        boolean refresh = !Action.ACTION_UP.equals(action);
        mPage = refresh ? pageStart() : mPage + 1;
        handleList(refresh, data);
        if (mAdapter != null) {
            // A null page ends the list, as does hasMore returning false.
            if (data != null && hasMore(data)) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    public void loadListFail(String action, String msg) {
        showRequestError(msg);
        if (mAdapter != null) {
            // mPage stays unchanged, so the next "up" asks for the same page again.
            mAdapter.loadMoreComplete();
        }
    }

    public void loadListComplete(String action) {
        hideLoading();
        hideRefreshLoading();
    }
}
