/*
 * Shows a vertical list of videos that snaps to one item at a time, loaded through VideoPresenter,
 * and opens the detail screen when an item's detail area is tapped. initView wires the adapter and
 * starts the first load. onRefreshData asks the presenter, which reports back through
 * getVideoListRst, and that call replaces the whole list on success.
 */
package com.seldera.huafou.module.ui.main;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.ui.BaseRefreshFragment;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.VideoAdapter;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.VideoPoJo;
import com.seldera.huafou.module.presenter.VideoPresenter;
import com.seldera.huafou.module.ui.ArticleVideoDetailActivity;
import com.seldera.huafou.module.view.IVideoView;

public class TabVideoFragment extends BaseRefreshFragment<VideoPresenter> implements IVideoView {

    private VideoAdapter mAdapter;

    public static TabVideoFragment newInstance() {
        return new TabVideoFragment();
    }

    @Override
    protected VideoPresenter getPresenter() {
        return new VideoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView() {
        // 适配器
        mAdapter = new VideoAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // item 点击回调
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When getActivity returns null the click is ignored, because starting the detail
                // screen needs an activity.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                VideoPoJo videoPoJo = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_detail: // 查看详情
                        // An item is looked up only for positions the adapter holds; the detail
                        // screen opens with its id and an empty second argument.
                        if (mAdapter.getItem(position) != null) {
                            ArticleVideoDetailActivity.runActivity(getActivity(), mAdapter.getItem(position).getId(), "");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
        // PagerSnapHelper settles each fling on a single item, so the list pages through videos
        // one at a time.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mCommonRecyclerView);

        // The loading indicator shown here is hidden again in getVideoListRst, whether the load
        // succeeds or fails.
        showLoading();
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        mPresenter.getVideoList();
    }

    @Override
    public void getVideoListRst(boolean success, String msg, ListPoJo<VideoPoJo> result) {
        hideLoading();
        hideRefreshLoading();
        if (success) {
            mAdapter.getData().clear();
            if (result != null && (result.getRows() != null)) {
                mAdapter.getData().addAll(result.getRows());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showRequestError(msg);
        }
    }
}
