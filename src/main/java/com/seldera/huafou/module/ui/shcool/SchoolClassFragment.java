/*
 * A training list whose pages come from trainingList on the presenter supplied by
 * TrainingListFragment. It takes no arguments, so newInstance only constructs it.
 */
package com.seldera.huafou.module.ui.shcool;

import com.seldera.huafou.module.http.response.TrainingListResponse;

/**
 * 高研班: the advanced classes and their sign-up state.
 */
public class SchoolClassFragment extends TrainingListFragment<TrainingListResponse<TrainingListResponse.SubBean>> {

    public static SchoolClassFragment newInstance() {
        return new SchoolClassFragment();
    }

    @Override
    protected void loadData(String action, int page) {
        mPresenter.trainingList(action, page, pageSize());
    }
}
