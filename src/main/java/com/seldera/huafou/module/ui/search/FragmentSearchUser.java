/*
 * Shows a refreshable list of users for search. When a session exists, loadData asks
 * NewsOldPresenter's getIndexFocus for a page, and handleList feeds the rows into a
 * FragmentSearchUserAdapter. Both row taps and child taps open FansSetActivity with fixed
 * arguments, and EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.seldera.huafou.module.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.base.network.net.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment;
import com.seldera.huafou.module.adapter.FragmentSearchUserAdapter;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.presenter.NewsOldPresenter;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.view.INewsView;
import com.seldera.huafou.utils.GlobalData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentSearchUser extends BaseLoadRefreshFragment<NewsOldPresenter, NewsListPoJo<NewsListPoJo.News>> implements INewsView<NewsListPoJo<NewsListPoJo.News>> {
    /**
     * Read from the arguments in onAttach; newInstance stores an empty Bundle, so through that
     * path it stays null.
     */
    private String artistId;
    List<NewsListPoJo.Intro>    mIntroRows;

    public static FragmentSearchUser newInstance() {
        FragmentSearchUser fragmentSearchUser = new FragmentSearchUser();
        fragmentSearchUser.setArguments(new Bundle());
        return fragmentSearchUser;
    }

    @Override
    protected NewsOldPresenter getPresenter() {
        return new NewsOldPresenter();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            artistId = bundle.getString("artistId");
        }
    }

    public void initView() {
        // With an artist id present, pull-to-refresh is turned off for this list.
        if (!TextUtils.isEmpty(this.artistId)) {
            this.mRefreshLayout.setEnabled(false);
        }
        this.mAdapter = new FragmentSearchUserAdapter(null, getActivity());
        this.mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoggerUtils.d("zxl", "onItemClick-position:" + position);
                if (FragmentSearchUser.this.getActivity() != null) {
                    // The destination and its arguments are fixed, so every row opens the same
                    // screen whatever its position.
                    FansSetActivity.runActivity(FragmentSearchUser.this.getActivity(), 0, "who", 0);
                    NewsListPoJo.News news = (NewsListPoJo.News) FragmentSearchUser.this.mAdapter.getItem(position);
                }
            }
        });
        this.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view tap opens the same screen as a row tap.
                FansSetActivity.runActivity(FragmentSearchUser.this.getActivity(), 0, "who", 0);
            }
        });
        this.mCommonRecyclerView.setAdapter(this.mAdapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
        if (getActivity() != null) {
        }
    }

    public void onDestroyView() {
        // Unregistering before the base teardown pairs with the registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected void loadData(String tag, int page) {
        // Without a session key no request is made: the login screen opens and both loading
        // indicators are hidden so the list does not keep spinning.
        if (TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
            LoginActivity.runActivity(getActivity());
            hideLoading();
            hideRefreshLoading();
            return;
        }
        this.mPresenter.getIndexFocus(tag, true, page, pageSize());
    }

    /**
     * A null result is ignored entirely; otherwise a refresh replaces the rows and later pages
     * append, so a refresh with 10 rows then a page of 5 leaves 15 rows.
     */
    protected void handleList(boolean refresh, NewsListPoJo<NewsListPoJo.News> news) {
        if (news != null) {
            List<NewsListPoJo.News> rows = news.getRows();
            // A null or empty next page is skipped; a refresh that returns nothing empties the list.
            if (rows != null && rows.size() > 0) {
                if (refresh) {
                    this.mAdapter.setNewData(rows);
                } else {
                    this.mAdapter.addData(rows);
                }
            } else if (refresh) {
                this.mAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    protected boolean isLazy() {
        return true;
    }
}
