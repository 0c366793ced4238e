/*
 * Static page explaining how points are earned. All of its text comes from the
 * activity_candy_intro layout, and it needs no presenter, so getPresenter returns null.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;

/**
 * 积分说明: how points are earned.
 */
public class CandyIntroActivity extends BaseActivity {

    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CandyIntroActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_candy_intro;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Only the toolbar title is set in code; the content lives entirely in the layout.
        setToolBarTitle("积分说明");
    }
}
