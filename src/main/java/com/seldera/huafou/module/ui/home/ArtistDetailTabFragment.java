/*
 * Shows one artist's articles, videos or exhibitions as a lazily loaded list, with the kind fixed
 * by the type passed to newInstance. newInstance stores the type and artist id in the arguments,
 * and onAttach copies them into fields. loadData uses those fields to choose which
 * ArtistContentPresenter request to send for a page. Row clicks open an article or video detail
 * screen depending on each item's type. The fragment listens on the default EventBus between
 * initView and onDestroyView, so a refresh event posted elsewhere reloads the list from the first
 * page.
 */
package com.seldera.huafou.module.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment;
import com.seldera.huafou.module.adapter.NewsAdapter;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.pojo.VideoPoJo;
import com.seldera.huafou.module.presenter.ArtistContentPresenter;
import com.seldera.huafou.module.ui.ArticleDetailNativeActivity;
import com.seldera.huafou.module.ui.ArticleVideoDetailActivity;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.view.IArtistContentView;
import com.seldera.huafou.utils.GlobalData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 艺术家数据列表
 */

public class ArtistDetailTabFragment extends BaseLoadRefreshFragment<ArtistContentPresenter, ListPoJo<MultiItemEntity>> implements IArtistContentView<ListPoJo<MultiItemEntity>> {

    public static final String TYPE_ARTICLE = "TYPE_ARTICLE";
    public static final String TYPE_VIDEO = "TYPE_VIDEO";
    public static final String TYPE_ACTIVITY = "TYPE_ACTIVITY";

    /**
     * Limits the type argument of newInstance to the three constants above; with source retention
     * this is only a compile-time lint check, so at runtime loadData can still receive any string.
     */
    @StringDef({TYPE_ARTICLE, TYPE_VIDEO,TYPE_ACTIVITY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private String mType;

    private String artistId;

    /**
     * Type and artist id go into the Bundle rather than straight into fields, so they survive the
     * system recreating the fragment; onAttach reads them back under the same "type" and
     * "artistId" keys.
     */
    public static ArtistDetailTabFragment newInstance(@Type String type, String artistId) {
        Bundle args = new Bundle();
        ArtistDetailTabFragment fragment = new ArtistDetailTabFragment();
        args.putString("type", type);
        args.putString("artistId", artistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData(String action, int page) {
        // Without a session key no request is sent: the login screen opens and both loading
        // indicators are hidden, so the list does not stay stuck in a loading state.
        if (TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
            LoginActivity.runActivity(getActivity());
            hideLoading();
            hideRefreshLoading();
            return;
        }
        switch (mType) {
            case TYPE_ARTICLE:
                mPresenter.getArticles(action, artistId, false, page, pageSize(), "", "");
                break;
            case TYPE_VIDEO:
                mPresenter.getVideoList(action, artistId, page, pageSize());
                break;
            case TYPE_ACTIVITY:
                mPresenter.getExhibition(action, artistId, page, pageSize());
                break;
            default:
                // An unrecognised type only clears the loading indicators, which leaves the list
                // empty.
                hideLoading();
                hideRefreshLoading();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected boolean isLazy() {
        // Returning true lets the base class hold back the first loadData until the fragment is
        // shown; the isLazyLoaded check in the event handler depends on this.
        return true;
    }

    @Override
    protected ArtistContentPresenter getPresenter() {
        return new ArtistContentPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            artistId = bundle.getString("artistId");
        }
    }


    @Override
    public void initView() {
        // When an artist id is given, the pull-to-refresh gesture is turned off, and refreshing
        // that list relies on the EVENT_REFRESH_ARTIST event instead.
        if(!TextUtils.isEmpty(artistId)){
            mRefreshLayout.setEnabled(false);
        }
        mAdapter = new NewsAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }

                NewsListPoJo.News news = (NewsListPoJo.News) mAdapter.getItem(position);
                if (news != null) {
                    switch (news.getTxtImageFlag()) {
                        case 1:
                            ArticleDetailNativeActivity.runActivity(getActivity(), news.getId());
                            break;
                        case 2:
                            ArticleVideoDetailActivity.runActivity(getActivity(), news.getId(),"");
                            break;
                    }
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
        // Items are dispatched by item type. Type 2 is cast to NewsListPoJo.News and opens the
        // native article screen only when its text-image flag is 1. Type 3 is cast to VideoPoJo
        // and opens the video detail screen. Other types do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                if (mAdapter.getData().size() < position) {
                    return;
                }
                MultiItemEntity entity = (MultiItemEntity) mAdapter.getData().get(position);
                switch (entity.getItemType()) {
                    case 2:
                        NewsListPoJo.News news = (NewsListPoJo.News) entity;
                        switch (news.getTxtImageFlag()) {
                            case 1:
                                ArticleDetailNativeActivity.runActivity(getActivity(), news.getId());
                                break;
                        }
                        break;
                    case 3:
                        VideoPoJo video = (VideoPoJo) entity;
                        ArticleVideoDetailActivity.runActivity(getActivity(), video.getId(),"");
                        break;

                }

            }
        });
        // Registration happens once the views exist and is paired with unregister in
        // onDestroyView, so events are received only while this fragment's view is alive.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem eventBusItem) {
        if (getActivity() == null) {
            return;
        }
        switch (eventBusItem.getEventType()) {
            case EventConstant.EVENT_REFRESH_ARTIST:
                //刷新
                if (isLazyLoaded && !TextUtils.isEmpty(artistId)) {
                    loadData(Action.ACTION_REFRESH, pageStart());
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
