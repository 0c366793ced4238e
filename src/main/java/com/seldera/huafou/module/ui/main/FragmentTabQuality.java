/*
 * Shows four fixed category pages, each a SelectListFragment for one type constant, under a tab
 * strip that drives the pager. The title, type and page lists are filled in the same order, so one
 * index picks the same category in each. mPos records the selected page, and the search button
 * opens SearchActivity with that page's type constant.
 */
package com.seldera.huafou.module.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseFragment;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.BasePagerAdapter;
import com.seldera.huafou.module.ui.quality.SelectListFragment;
import com.seldera.huafou.module.ui.search.SearchActivity;
import com.seldera.huafou.module.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabQuality extends BaseFragment<BasePresenter> {
    @Bind(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private List<String> mTitleList;
    private List<String> mTypeList;
    private List<Fragment> mFragmentList;
    private BasePagerAdapter mPageAdapter;
    private int mPos;

    public static FragmentTabQuality newInstance() {
        FragmentTabQuality fragment = new FragmentTabQuality();
        return fragment;
    }

    @Override
    public void initView() {
        // Titles and types are added in page order, so index i names the same category in both
        // lists and in mFragmentList; search relies on this.
        mTitleList = new ArrayList<>();
        mTitleList.add("书籍");
        mTitleList.add("画材");
        mTitleList.add("写生基地");
        mTitleList.add("艺术展览");
        mTypeList = new ArrayList<>();
        mTypeList.add(SelectListFragment.TYPE_BOOK);
        mTypeList.add(SelectListFragment.TYPE_PAINT);
        mTypeList.add(SelectListFragment.TYPE_BASE);
        mTypeList.add(SelectListFragment.TYPE_ART_SHOW);

        // Tapping a tab moves the pager to that index; reselecting a tab does nothing.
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
        //书籍
        mFragmentList.add(SelectListFragment.newInstance(SelectListFragment.TYPE_BOOK));
        //画材
        mFragmentList.add(SelectListFragment.newInstance(SelectListFragment.TYPE_PAINT));
        //写生基地
        mFragmentList.add(SelectListFragment.newInstance(SelectListFragment.TYPE_BASE));
        //艺术展览
        mFragmentList.add(SelectListFragment.newInstance(SelectListFragment.TYPE_ART_SHOW));

        mPageAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(mPageAdapter);
        // All four pages are kept alive at once, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        layoutTab.setViewPager(viewPager);
        // Only selection is recorded. mPos starts at 0, so a search before any page change uses
        // the first type.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                // For example, on the third page (mPos 2) search receives
                // SelectListFragment.TYPE_BASE.
                SearchActivity.runActivity(getActivity(), mTypeList.get(mPos));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is supplied; none of this fragment's own methods use one.
        return null;
    }

}
