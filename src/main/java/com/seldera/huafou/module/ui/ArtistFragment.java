/*
 * Shows artists in a list whose header is a five-column grid of followed artists. A lazy first
 * load or a pull-to-refresh requests the followed list. getFocusArtistListRst attaches the header
 * once and refills the grid. getHotArtistListRst refills the main list with a count row followed
 * by the artists, and it is the only callback that hides the loading and refresh indicators.
 * Tapping either list opens the artist's detail page. The fragment registers with EventBus in
 * initView and unregisters in onDestroyView, and a focus-refresh event reloads the data once lazy
 * loading has happened.
 */
package com.seldera.huafou.module.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.ui.BaseRefreshFragment;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.ArtistAdapter;
import com.seldera.huafou.module.adapter.FocusArtistAdapter;
import com.seldera.huafou.module.bean.ArtistHeadBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.presenter.ArtistPresenter;
import com.seldera.huafou.module.ui.home.ArtistDetailActivity;
import com.seldera.huafou.module.view.IArtistView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 画家
 */
public class ArtistFragment extends BaseRefreshFragment<ArtistPresenter> implements IArtistView {

    /**
     * Attached to mAdapter as a header on the first focus result, not in initView.
     */
    private View mHeadView;
    private RecyclerView mFocusRv;
    private ArtistAdapter mAdapter;
    private FocusArtistAdapter focusArtistAdapter;

    public static ArtistFragment newInstance() {
        return new ArtistFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist;
    }

    @Override
    protected ArtistPresenter getPresenter() {
        return new ArtistPresenter();
    }

    @Override
    public void initView() {
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_artist_focus, null);
        mFocusRv = (RecyclerView) mHeadView.findViewById(R.id.rv_artist_focus);
        focusArtistAdapter = new FocusArtistAdapter(null, getActivity());

        // The grid shows five followed artists per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        mFocusRv.setLayoutManager(layoutManager);
        mFocusRv.setAdapter(focusArtistAdapter);

        mAdapter = new ArtistAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        focusArtistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored if the fragment is no longer attached to an activity.
                if (getActivity() == null) {
                    return;
                }
                ArtistPoJo pojo = (ArtistPoJo) focusArtistAdapter.getItem(position);
                // The focus grid checks only for a null item, while the main list also skips
                // artists whose userId is empty.
                if (pojo != null)
                    ArtistDetailActivity.runActivity(getActivity(), pojo.getUserId());
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                ArtistPoJo pojo = (ArtistPoJo) mAdapter.getItem(position);
                if (pojo != null && !TextUtils.isEmpty(pojo.getUserId()))
                    ArtistDetailActivity.runActivity(getActivity(), pojo.getUserId());
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onRefreshData() {
        // A refresh asks only for the followed list, as the lazy first load does.
        mPresenter.getFocusArtistList();
    }

    @Override
    protected void loadLazyData() {
        showLoading();
        mPresenter.getFocusArtistList();
    }

    //关注的画家
    @Override
    public void getFocusArtistListRst(boolean success, String message, ListPoJo<ArtistPoJo> data) {
        // The header count check keeps repeated results from adding the header twice. The header
        // is attached even on failure.
        if (mAdapter.getHeaderLayoutCount() <= 0) {
            mAdapter.addHeaderView(mHeadView);
        }
        if (success) {
            // A successful response with no rows leaves the grid empty instead of keeping old
            // entries.
            focusArtistAdapter.getData().clear();

            if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                focusArtistAdapter.getData().addAll(data.getRows());
            }
            focusArtistAdapter.notifyDataSetChanged();
        } else {
            showRequestError(message);
        }
    }

    @Override
    public void getHotArtistListRst(boolean success, String message, ListPoJo<ArtistPoJo> data) {
        // Both indicators are hidden before success is checked, so a failed request also ends
        // loading.
        hideLoading();
        hideRefreshLoading();
        if (success) {
            mAdapter.getData().clear();

            if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                // The first row is a count entry; for example, 12 artists give 13 items, a head
                // bean with num 12 followed by the 12 artists. An empty response leaves the list
                // with no rows at all.
                ArtistHeadBean bean = new ArtistHeadBean();
                bean.setNum(data.getRows().size());
                mAdapter.getData().add(bean);
                mAdapter.getData().addAll(data.getRows());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showRequestError(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
        if (getActivity() == null) {
            return;
        }
        // Events before the first lazy load are ignored, so they do not start an early request.
        if (isLazyLoaded && EventConstant.EVENT_REFRESH_ARTIST_FOCUS == item.getEventType()) {
            onRefreshData();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView keeps events from reaching a fragment whose
        // views are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
