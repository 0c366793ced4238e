/*
 * Hosts ArtistFragment in the shared single-container layout and sets the toolbar title.
 * runActivity starts the screen with no extras. getPresenter returns null, so the activity has no
 * presenter of its own.
 */
package com.seldera.huafou.module.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;

/**
 * 描述：艺术家界面
 */
public class ArtistActivity extends BaseActivity {


    public static void runActivity(Activity from){
        Intent intent = new Intent(from, ArtistActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_common_fragment_container;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // A recreated screen gets its fragment back from the system, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,ArtistFragment.newInstance()).commit();
        }
        // Set on every creation, including recreation, because the toolbar view is rebuilt each
        // time.
        mToolbarTitleTv.setText("艺术家");
    }
}
