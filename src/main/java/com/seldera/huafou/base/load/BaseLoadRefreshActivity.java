/*
 * Runs the paging of a list activity: the subclass's loadData sends the request for an action and
 * page, and the reply comes back through the ILoadView methods, which fill mAdapter and tell it
 * whether another page may follow. mPage is shared by the load-more listener, which asks for mPage
 * + 1, and by loadListSuccess, which resets or advances it. A failed load leaves mPage as it was,
 * so the next load-more asks for the same page again. Both spinners are hidden in
 * loadListComplete, not in the success or fail paths.
 */
package com.seldera.huafou.base.load;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.ListPoJo;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list screen of the older API: the first page loads at start unless isAutoLoad() says
 * no, a pull reloads it ("down") and the list's end asks for the next one ("up").
 */
public abstract class BaseLoadRefreshActivity<P extends BasePresenter, D extends ListPoJo> extends BaseActivity<P> implements ILoadView<D> {
    protected BaseQuickAdapter mAdapter;
    protected SwipeRefreshLayout mRefreshLayout;
    /**
     * The last page that loaded; it is 0 until the first success sets it to pageStart().
     */
    private int mPage;

    protected abstract void loadData(String action, int page);

    protected boolean isAutoLoad() {
        return true;
    }

    protected int pageStart() {
        return 1;
    }

    protected int pageSize() {
        return 10;
    }

    @Override
    protected void initCommonViews() {
        super.initCommonViews();
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.common_layout_swipe_refresh);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(Action.ACTION_DOWN, pageStart());
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load-more is wired only if a subclass has set mAdapter by the time super.onCreate
        // returns.
        if (mAdapter != null) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(Action.ACTION_UP, mPage + 1);
                }
            }, mCommonRecyclerView);
        }
        if (isAutoLoad()) {
            loadData(Action.ACTION_DEFAULT, pageStart());
        }
    }

    /** A new first page replaces the rows; a next page adds to them. */
    @SuppressWarnings("unchecked")
    protected void handleList(boolean refresh, D data) {
        // A null page counts as no rows: a refresh clears the list, and an append adds nothing.
        List rows = data == null ? null : data.getRows();
        if (refresh) {
            mAdapter.setNewData(rows == null ? new ArrayList() : rows);
        } else if (rows != null) {
            mAdapter.addData(rows);
        }
    }

    @Override
    public void loadListSuccess(String action, D data) {
        boolean refresh = !Action.ACTION_UP.equals(action);
        // With pageStart 1, a first load or a pull sets 1, and each next-page success then gives
        // 2, 3 and so on.
        mPage = refresh ? pageStart() : mPage + 1;
        handleList(refresh, data);
        // With the default pageSize, 10 rows keep load-more on, while 7 rows, no rows or a null
        // page end it.
        if (data != null && data.getRows() != null && data.getRows().size() >= pageSize()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadListFail(String action, String msg) {
        showRequestError(msg);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadListComplete(String action) {
        hideLoading();
        hideRefreshLoading();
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
            mRefreshLayout.setRefreshing(false);
        }
    }
}
