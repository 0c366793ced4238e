/*
 * Shows the user's coupons in a pull-to-refresh list. loadData asks the presenter for one page at
 * a time. When a refreshed page arrives, handleList first lets the base class take the list. If
 * the response carries a non-empty desc, it then writes that desc into a prepared TextView and
 * adds the view as the adapter's header, but only once.
 */
package com.seldera.huafou.module.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.MyCardListAdapter;
import com.seldera.huafou.module.http.response.MyCardSubListResponse;
import com.seldera.huafou.module.presenter.MyCardPresenter;
import com.seldera.huafou.module.view.IMyCardListView2;

/**
 * The user's coupons, under the page's description when it has one.
 */
public class MyCardFragment extends BaseLoadRefreshFragment2<MyCardPresenter, MyCardSubListResponse<MyCardSubListResponse.SubBean>>
        implements IMyCardListView2<MyCardSubListResponse<MyCardSubListResponse.SubBean>> {
    /**
     * Inflated once in initView and reused as the list header; handleList adds it at most once.
     */
    private TextView mDescTv;

    @Override
    protected MyCardPresenter getPresenter() {
        return new MyCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView() {
        // Built with a null list, so the adapter starts empty until the first page arrives.
        mAdapter = new MyCardListAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = getEmptyView();
        ((TextView) emptyView.findViewById(R.id.tv_message)).setText("暂无卡券");
        mAdapter.setEmptyView(emptyView);
        // Inflated without a parent and not attached here; handleList attaches it only when a
        // description arrives.
        mDescTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_report, null);
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(String action, int page) {
        // No sign-up type is passed, unlike the activity list; only action, page and page size.
        mPresenter.getActiList(action, page, pageSize());
    }

    @Override
    protected void handleList(boolean refresh, MyCardSubListResponse<MyCardSubListResponse.SubBean> data) {
        // The base class handles the list first, so the header logic runs after the items are in
        // place.
        super.handleList(refresh, data);
        // The desc is only taken from refreshes and only while there is no header yet. Example: a
        // first refresh with desc "A" adds the header showing "A"; a later refresh with desc "B"
        // finds one header and leaves "A" unchanged.
        if (refresh && data != null && !TextUtils.isEmpty(data.desc) && mAdapter.getHeaderLayoutCount() == 0) {
            mDescTv.setText(data.desc);
            mAdapter.addHeaderView(mDescTv);
        }
    }
}
