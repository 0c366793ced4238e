/*
 * Base for a lazily loaded, refreshable one-column list of school trainings or courses, filled by
 * TrainingListAdapter and loaded through TrainingPresenter. Subclasses fix the item type D.
 * initView sends both a tap on a row and a tap on a row's child views to openDetail. openDetail
 * checks the item's runtime type and opens its detail page in ArticleDetailWebViewActivity.
 */
package com.seldera.huafou.module.ui.shcool;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.TrainingListAdapter;
import com.seldera.huafou.module.http.response.CourseListResponse;
import com.seldera.huafou.module.http.response.TrainingListResponse;
import com.seldera.huafou.module.pojo.ListPoJo2;
import com.seldera.huafou.module.presenter.TrainingPresenter;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.view.ITrainingView2;

/**
 * The school's class and trip lists (TrainingPresenter, TrainingListAdapter); a tap opens the
 * detail page, where the sign-up is.
 */
abstract class TrainingListFragment<D extends ListPoJo2> extends BaseLoadRefreshFragment2<TrainingPresenter, D>
        implements ITrainingView2<D> {

    @Override
    protected TrainingPresenter getPresenter() {
        return new TrainingPresenter();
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
        // The adapter starts with no data; rows arrive later through the list's load results.
        mAdapter = new TrainingListAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A row tap and a child-view tap open the same detail page.
        BaseQuickAdapter.OnItemClickListener open = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If getItem yields null, neither instanceof test in openDetail matches, so the
                // tap does nothing.
                openDetail(mAdapter.getItem(position));
            }
        };
        mAdapter.setOnItemClickListener(open);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail(mAdapter.getItem(position));
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The adapter can hold either response kind, so the branch is chosen by runtime type; items of
     * any other type are ignored.
     */
    private void openDetail(Object item) {
        // A detached fragment has no activity to start from, so the tap is dropped.
        if (getActivity() == null) {
            return;
        }
        if (item instanceof TrainingListResponse.SubBean) {
            TrainingListResponse.SubBean training = (TrainingListResponse.SubBean) item;
            // Trainings always open with the last flag false.
            ArticleDetailWebViewActivity.runActivity(getActivity(), training.resourceId, training.detailUrl, false);
        } else if (item instanceof CourseListResponse.SubBean) {
            CourseListResponse.SubBean course = (CourseListResponse.SubBean) item;
            // For courses the flag is true only when type equals 1: type 1 gives true, while type
            // 0 or 2 gives false.
            ArticleDetailWebViewActivity.runActivity(getActivity(), course.resourceId, course.detailUrl, course.type == 1);
        }
    }
}
