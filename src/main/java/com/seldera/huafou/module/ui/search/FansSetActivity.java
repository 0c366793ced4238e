/*
 * Two-tab page listing whom a user follows and who follows them. runActivity passes the user id, a
 * display name for the toolbar and the tab to open. initView builds one FansSetFragment per
 * relation, puts both in a ViewPager under a SlidingTabLayout and selects the starting tab.
 */
package com.seldera.huafou.module.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.BasePagerAdapter;
import com.seldera.huafou.module.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A user's following (tab 1) and fans (tab 0), each with follow buttons; userId 0 is the user
 * who is logged in.
 */
public class FansSetActivity extends BaseActivity {
    public static final int TAB_FANS = 0;
    public static final int TAB_FOLLOWING = 1;

    public static void runActivity(Activity activity, int userId, String name, int tab) {
        Intent intent = new Intent(activity, FansSetActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        intent.putExtra("tab", tab);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_set;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        int userId = getIntent().getIntExtra("userId", 0);
        setToolBarTitle(getIntent().getStringExtra("name"));
        // The page order here, following first and fans second, must match the titles 关注 and 粉丝
        // passed to the adapter.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FansSetFragment.newInstance(userId, FansSetFragment.RELATION_FOLLOWING));
        fragments.add(FansSetFragment.newInstance(userId, FansSetFragment.RELATION_FANS));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("关注", "粉丝")));
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.layout_tab);
        tabLayout.setViewPager(viewPager);
        // The tab constants are not page indexes, so this line maps them. TAB_FOLLOWING (1), which
        // is also the default when no tab was passed, selects page 0. Any other value, TAB_FANS
        // (0) included, selects page 1.
        tabLayout.setCurrentTab(getIntent().getIntExtra("tab", TAB_FOLLOWING) == TAB_FOLLOWING ? 0 : 1);
    }
}
