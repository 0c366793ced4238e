/*
 * A training list that loads either the sketching trips or the free courses, chosen by the type
 * string in its arguments. newInstance stores that type, and loadData reads it for every page.
 */
package com.seldera.huafou.module.ui.shcool;

import android.os.Bundle;

import com.seldera.huafou.module.http.response.CourseListResponse;

/**
 * The sketching trips (type "1", 写生活动), or else the free courses.
 */
public class SchoolArticleFragment extends TrainingListFragment<CourseListResponse<CourseListResponse.SubBean>> {
    public static final String TYPE_SKETCH = "1";

    public static SchoolArticleFragment newInstance(String type) {
        SchoolArticleFragment fragment = new SchoolArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData(String action, int page) {
        // Only the exact string 1 selects sketching trips. Any other value, null included, loads
        // courses.
        if (TYPE_SKETCH.equals(getArguments().getString("type"))) {
            mPresenter.sketchList(action, page, pageSize());
        } else {
            mPresenter.courseList(action, page, pageSize());
        }
    }
}
