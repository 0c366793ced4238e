/*
 * Paged, refreshable grid of tutorial videos. loadData asks SchoolCourseVideoPresenter for each
 * page, and SchoolVideoAdapter shows the items. A tap on a child view of an item opens its detail
 * page in ArticleDetailWebViewActivity with the resource id and detail address.
 */
package com.seldera.huafou.module.ui.shcool;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.SchoolVideoAdapter;
import com.seldera.huafou.module.http.response.VideoListResponse;
import com.seldera.huafou.module.pojo.VideoCoursePoJo;
import com.seldera.huafou.module.presenter.SchoolCourseVideoPresenter;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.view.ISchoolCourseVideoView2;

/**
 * 教程: the tutorial videos, two in a row; a tap on a cover plays it.
 */
public class SchoolCourseFragment extends BaseLoadRefreshFragment2<SchoolCourseVideoPresenter, VideoListResponse>
        implements ISchoolCourseVideoView2 {

    @Override
    protected SchoolCourseVideoPresenter getPresenter() {
        return new SchoolCourseVideoPresenter();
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
        mAdapter = new SchoolVideoAdapter(null, getActivity());
        // A span count of 2 lays the items out two per row.
        mCommonRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // A child-view click, not a whole-item click, opens a video. BaseQuickAdapter reports
        // child clicks only for views the adapter registers for them.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoCoursePoJo video = (VideoCoursePoJo) mAdapter.getItem(position);
                // Null items and a detached fragment, where getActivity is null, are ignored.
                if (video != null && getActivity() != null) {
                    ArticleDetailWebViewActivity.runActivity(getActivity(), video.resourceId, video.detailUrl, true);
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(String action, int page) {
        // action and page pass straight through, together with the base class's pageSize.
        mPresenter.getVideoList(action, page, pageSize());
    }
}
