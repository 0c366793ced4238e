/*
 * Shows the user's joined activities under three tabs, each backed by a MyActiListFragment for a
 * different category. initView reuses fragments the FragmentManager already holds under fixed
 * tags, creates only the missing ones, and then shows the first tab. Tab clicks arrive through the
 * generated binder and call showFragment. showFragment highlights the chosen tab and, in one
 * transaction, adds the chosen fragment if needed, shows it, and hides the other added ones. mTag,
 * mFragments and textViews are indexed alike, so each index refers to the same tab in all three.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;

import java.util.List;

/**
 * 我参加的活动
 */
public class MyActiListActivity extends BaseActivity {

    /**
     * Fixed tags let findFragmentByTag recover fragments the manager restored after recreation, so
     * no second copy is added.
     */
    private static final String FRAGMENT_CLASS = "FRAGMENT_CLASS";
    private static final String FRAGMENT_SKETCHING = "FRAGMENT_SKETCHING";
    private static final String FRAGMENT_EXHIBITION = "FRAGMENT_EXHIBITION";

    private String[] mTag = new String[3];
    private Fragment[] mFragments = new Fragment[3];

    @Bind({R.id.tv_my_acti_list_class, R.id.tv_my_acti_list_sketching, R.id.tv_my_acti_list_exhibition})
    public List<TextView> textViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_acti_list;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mToolbarTitleTv.setText("我参加的活动");

        mTag[0] = FRAGMENT_CLASS;
        mTag[1] = FRAGMENT_SKETCHING;
        mTag[2] = FRAGMENT_EXHIBITION;

        // 尝试取出Fragment
        mFragments[0] = getSupportFragmentManager().findFragmentByTag(mTag[0]);
        // 若没有，new出来
        if (mFragments[0] == null) {
            // Tab index and category differ: tab 0 uses 2, tab 1 uses 4, and tab 2 uses 3.
            mFragments[0] = MyActiListFragment.newInstance(2);
        }

        mFragments[1] = getSupportFragmentManager().findFragmentByTag(mTag[1]);
        // 若没有，new出来
        if (mFragments[1] == null) {
            mFragments[1] = MyActiListFragment.newInstance(4);
        }

        mFragments[2] = getSupportFragmentManager().findFragmentByTag(mTag[2]);
        // 若没有，new出来
        if (mFragments[2] == null) {
            mFragments[2] = MyActiListFragment.newInstance(3);
        }

        showFragment(0);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.tv_my_acti_list_class, R.id.tv_my_acti_list_sketching, R.id.tv_my_acti_list_exhibition})
    public void onViewClicked(View view) {
        // Clicks from any other id fall through the switch and change nothing.
        switch (view.getId()) {
            case R.id.tv_my_acti_list_class:
                showFragment(0);
                break;
            case R.id.tv_my_acti_list_sketching:
                showFragment(1);
                break;
            case R.id.tv_my_acti_list_exhibition:
                showFragment(2);
                break;
        }
    }

    /**
     * Fragment的显示、隐藏
     */
    public void showFragment(int index) {
        // 选中项的背景
        for (int i = 0; i < textViews.size(); i++) {
            // The selected tab gets one background, and every other tab gets the second one.
            if (index == i) {
                textViews.get(i).setBackgroundResource(R.drawable.shape_fff178_50);
            } else {
                textViews.get(i).setBackgroundResource(R.drawable.shape_f6f6f6_30);
            }
        }

        // 进行Fragment的切换
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            // Fragments are added lazily: only the selected one is added, so a tab's fragment
            // enters the manager the first time it is shown.
            if (!fragment.isAdded()) {
                // 若要显示的Fragment未被添加，则添加
                if (i == index) {
                    mFragmentTransaction.add(R.id.fragment_container, fragment, mTag[i]);
                }
            }
            // 显示index的
            if (i == index) {
                mFragmentTransaction.show(fragment);
            } else if (fragment.isAdded()) {
                mFragmentTransaction.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets a tab switch commit even after the activity state is saved,
        // accepting that the switch may be lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * No extras are needed, because the tabs and their categories are fixed in initView.
     */
    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, MyActiListActivity.class);
        activity.startActivity(intent);
    }
}
