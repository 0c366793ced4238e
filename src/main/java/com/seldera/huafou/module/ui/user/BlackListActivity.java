/*
 * Hosts BlackListFragment in the shared fragment container under a fixed title. It has no
 * presenter; the fragment does the loading and the unblocking.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;

/**
 * 黑名单: the authors that the user has blocked.
 */
public class BlackListActivity extends BaseActivity {

    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BlackListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_fragment_container;
    }

    @Override
    protected BasePresenter getPresenter() {
        // A null presenter leaves this activity with no requests of its own.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mToolbarTitleTv.setText("黑名单");
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new BlackListFragment()).commit();
    }
}
