/*
 * One page of the order list for a single order status. newInstance stores the status code in the
 * arguments under "type", and onAttach copies it into mType. loadData passes it with the page key,
 * page number and page size to OrderPresenter. initView attaches an OrderAdapter to the inherited
 * list view as a vertical list and adds ten items of type 2.
 */
package com.seldera.huafou.module.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment;
import com.seldera.huafou.module.adapter.OrderAdapter;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.presenter.OrderPresenter;
import com.seldera.huafou.module.view.IOrderView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderFragment extends BaseLoadRefreshFragment<OrderPresenter,ListPoJo<MultiItemEntity>>
        implements IOrderView<ListPoJo<MultiItemEntity>> {
    /**
     * With source retention, the annotation only lets tools check that a Type value is one of the
     * five constants; nothing of it remains at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_ALL,TYPE_WAIT_PAY,TYPE_WAIT_SEND,TYPE_WAIT_RECEIVE,TYPE_FINISH})
    public @interface Type {}
    public static final String TYPE_ALL="0",
            TYPE_WAIT_PAY="1",
            TYPE_WAIT_SEND="2",
            TYPE_WAIT_RECEIVE="3",
            TYPE_FINISH="4";

    /**
     * Stays null when the fragment has no arguments.
     */
    private @Type
    String mType;

    public static OrderFragment newInstance(@Type String type){
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onAttach.
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before the fragment creates its view, so mType is set before initView
        // runs.
        Bundle bundle = getArguments();
        if (bundle != null){
            mType = bundle.getString("type");
        }
    }

    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // A null list gives an adapter with no items.
        mAdapter = new OrderAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommonRecyclerView.setAdapter(mAdapter);
        testData();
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
    protected void loadData(String pageKey, int currentPageNo) {
        // The tab's order status filters the list.
        mPresenter.getOrderList(pageKey,currentPageNo,pageSize(),mType);
        hideLoading();
    }

    /**
     * Each entry carries only its item type, 2, so the adapter shows ten rows of that type.
     */
    private void testData(){
        for (int i =0;i<10;i++){
            mAdapter.addData(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 2;
                }
            });
        }
    }
}
