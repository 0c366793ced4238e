/*
 * Builds the search result screen from the keywords and search categories passed through
 * newInstance. Each usable category becomes a titled tab holding a FragmentSearchTab, and the
 * pages go to a pager driven by a sliding tab strip. Arguments are written once in newInstance and
 * read back in initView, so both must agree on the keys "keywords" and "response".
 */
package com.seldera.huafou.module.ui.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseFragment;
import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.BasePagerAdapter;
import com.seldera.huafou.module.http.response.SearchBean;
import com.seldera.huafou.module.presenter.FirstFragmentPresenter;
import com.seldera.huafou.module.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果集合
 */
public class FragmentSearchResult extends BaseFragment<BasePresenter> implements IBaseView {
    @Bind(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private int mPos;
    private BasePagerAdapter mPageAdapter;

    private List<String> mTitleList;
    private List<String> mTypeList;
    private List<android.support.v4.app.Fragment> mFragmentList;
    private String keywords;

    /**
     * The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList of
     * Parcelable SearchBean items or the cast fails here.
     */
    public static FragmentSearchResult newInstance(String keywords, List<SearchBean> response) {
        FragmentSearchResult fragmentSearchResult = new FragmentSearchResult();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        bundle.putParcelableArrayList("response", (ArrayList<? extends Parcelable>) response);
        fragmentSearchResult.setArguments(bundle);
        return fragmentSearchResult;
    }


    @Override
    protected FirstFragmentPresenter getPresenter() {
        return new FirstFragmentPresenter();
    }

    @Override
    public void initView() {
        List<SearchBean> response = getArguments().getParcelableArrayList("response");
        keywords = getArguments().getString("keywords");
        // A null or empty category list leaves the pager without an adapter and the tab strip
        // unlinked, so the screen shows no pages.
        if (response == null || response.size() < 1) {
            return;
        }
        // The three lists are filled in step, so index i in titles, types and fragments refers to
        // the same category.
        mTitleList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // For example, categories [null, {name "", type 2}, {name "Art", type 0}, {name "Art",
        // type 3}] yield a single tab titled Art whose page searches type 3.
        for (SearchBean bean :
                response) {
            // type 0 gets no tab of its own
            if (bean == null || TextUtils.isEmpty(bean.name) || bean.type == 0) {
                continue;
            }
            mTitleList.add(bean.name);
            mTypeList.add(String.valueOf(bean.type));
            mFragmentList.add(FragmentSearchTab.newInstance(bean.type, keywords));
        }
        layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mPageAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(mPageAdapter);
        // An offscreen limit equal to the tab count means no tab page is destroyed when the user
        // moves away from it.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        layoutTab.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }
}
