/*
 * Shows a paged list of news items loaded through NewsOldPresenter.getIndexFocus, which needs a
 * session key. When the base refresh fragment calls loadData without a session key, it opens
 * LoginActivity and clears both loading indicators instead of sending a request. Replies arrive in
 * handleList, which replaces the rows on refresh and appends them otherwise. Tapping a row or one
 * of its child views opens ArticleVideoDetailActivity with the item's id. An EVENT_REFRESH_ARTIST
 * event reloads the first page, but only when an artistId is set and the lazy load has already
 * run.
 */
package com.seldera.huafou.module.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment;
import com.seldera.huafou.module.adapter.FragmentVideoAdapter;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.presenter.NewsOldPresenter;
import com.seldera.huafou.module.ui.ArticleVideoDetailActivity;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.view.INewsView;
import com.seldera.huafou.utils.GlobalData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseLoadRefreshFragment<NewsOldPresenter, NewsListPoJo<NewsListPoJo.News>> implements INewsView<NewsListPoJo<NewsListPoJo.News>> {

    public static VideoFragment newInstance() {
        VideoFragment recommendFragment = new VideoFragment();
        recommendFragment.setArguments(new Bundle());
        return recommendFragment;
    }

    private String artistId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle bundler = getArguments();
        if (bundler != null) {
            artistId = bundler.getString("artistId");
        }
    }

    @Override
    protected NewsOldPresenter getPresenter() {
        return new NewsOldPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    public void initView() {
        // With an artistId, pull-to-refresh is switched off; reloads then come only from the
        // EventBus handler.
        if(!TextUtils.isEmpty(artistId)) {
            mRefreshLayout.setEnabled(false);
        }

        mAdapter = new FragmentVideoAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommonRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any child view opens the same video detail as a tap on the row, with an
                // empty second argument.
                ArticleVideoDetailActivity.runActivity(getActivity(), ((NewsListPoJo.News) mAdapter.getItem(position)).getId(), "");
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                NewsListPoJo.News news = (NewsListPoJo.News) mAdapter.getItem(position);
                ArticleVideoDetailActivity.runActivity(getActivity(), news.getId(), "");
            }
        });

        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem eventTag) {
        if (getActivity() == null) {
            return;
        }
        // isLazyLoaded comes from the base class, so an event that arrives before the first lazy
        // load does not start a load early. The reload passes ACTION_REFRESH with pageStart(), so
        // it begins again from the first page.
        if (EventConstant.EVENT_REFRESH_ARTIST == eventTag.getEventType() && isLazyLoaded) {
            if(!TextUtils.isEmpty(artistId)) {
                loadData(Action.ACTION_REFRESH, pageStart());
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    protected void loadData(String refresh, int page) {

        // No request is made without a session key. Both indicators are hidden here because no
        // reply will arrive to clear them.
        if(TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
            LoginActivity.runActivity(getActivity());
            hideLoading();
            hideRefreshLoading();
            return;
        }
        mPresenter.getIndexFocus(refresh, true, page, pageSize());
    }

    @Override
    protected void handleList(boolean refresh, NewsListPoJo<NewsListPoJo.News> response) {
        if (response == null) {
            return;
        }
        // Null or empty rows leave the adapter as it is; otherwise a refresh replaces the rows and
        // a later page appends them.
        if (response.getRows() != null && response.getRows().size() > 0) {
            if (refresh) {
                mAdapter.setNewData(response.getRows());
            } else {
                mAdapter.addData(response.getRows());
            }
        }
    }

    List<NewsListPoJo.Intro> mIntroRows;
}
