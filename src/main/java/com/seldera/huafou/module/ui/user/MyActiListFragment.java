/*
 * Lists the user's sign-ups of one type in a pull-to-refresh list. newInstance stores the type in
 * the fragment's arguments, and initView reads it back and sets up the adapter and the empty view.
 * Every loadData call then passes that type to the presenter, together with the action, the page
 * and the page size.
 */
package com.seldera.huafou.module.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.MyActiListAdapter;
import com.seldera.huafou.module.http.response.ActivitySubListResponse;
import com.seldera.huafou.module.presenter.MyActiListPresenter;
import com.seldera.huafou.module.view.IMyActiListView2;

/**
 * The user's sign-ups of one kind: 2 advanced classes, 4 sketching trips, 3 exhibitions.
 */
public class MyActiListFragment extends BaseLoadRefreshFragment2<MyActiListPresenter, ActivitySubListResponse<ActivitySubListResponse.SubBean>>
        implements IMyActiListView2<ActivitySubListResponse<ActivitySubListResponse.SubBean>> {
    /**
     * The sign-up type, read from the arguments in initView. It stays 0 until then, and loadData
     * sends it with every request.
     */
    private int mType;

    /**
     * The type is kept in the arguments bundle under "type", so it comes back when Android
     * re-creates the fragment.
     */
    public static MyActiListFragment newInstance(int type) {
        MyActiListFragment fragment = new MyActiListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyActiListPresenter getPresenter() {
        return new MyActiListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView() {
        // getArguments() is null for an instance not made through newInstance, and this line would
        // then throw.
        mType = getArguments().getInt("type");
        // The adapter is built with a null list, so it starts with no items.
        mAdapter = new MyActiListAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = getEmptyView();
        ((TextView) emptyView.findViewById(R.id.tv_message)).setText("还没有参加过活动");
        // The empty view is shown while the adapter holds no items.
        mAdapter.setEmptyView(emptyView);
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(String action, int page) {
        // Unlike the coupon list, this request also carries the sign-up type.
        mPresenter.getActiList(action, page, pageSize(), mType);
    }
}
