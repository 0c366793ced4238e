/*
 * Shows five order lists, one per order status, as pages of a ViewPager under a sliding tab strip.
 * initView builds the five tab titles and five OrderFragment instances in matching order and gives
 * both lists to one BasePagerAdapter. It then links the tab strip to the pager so tab taps and
 * swipes stay in step. runActivity opens the screen with no extras.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:订单
 */
public class OrderActivity extends BaseActivity {
    @Bind(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private BasePagerAdapter mPageAdapter;
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;


    public static void runActivity(Activity activity){
        activity.startActivity(new Intent(activity,OrderActivity.class));
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //初始化状态栏
        StatusBarUtil.setTranslucentForImageView(OrderActivity.this, 0, null);
        setToolBarTitle("我的订单");
        // Keep these titles in the same order as the fragment list below, since both go to the
        // same adapter.
        mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("待付款");
        mTitleList.add("待发货");
        mTitleList.add("待收货");
        mTitleList.add("已完成");

        // Selecting a tab moves the pager to the same index; reselecting the current tab does
        // nothing.
        layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mFragmentList = new ArrayList<>();
        mFragmentList.add(OrderFragment.newInstance(OrderFragment.TYPE_ALL));
        mFragmentList.add(OrderFragment.newInstance(OrderFragment.TYPE_WAIT_PAY));
        mFragmentList.add(OrderFragment.newInstance(OrderFragment.TYPE_WAIT_SEND));
        mFragmentList.add(OrderFragment.newInstance(OrderFragment.TYPE_WAIT_RECEIVE));
        mFragmentList.add(OrderFragment.newInstance(OrderFragment.TYPE_FINISH));
        mPageAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(mPageAdapter);
        // A limit of 5 reaches past every other page of the five. From page 0, pages 1 to 4 are
        // all within range, so no fragment is destroyed while swiping once it exists.
        viewPager.setOffscreenPageLimit(5);
        // Runs after setAdapter because the tab strip takes its tabs from the pager's adapter.
        layoutTab.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
