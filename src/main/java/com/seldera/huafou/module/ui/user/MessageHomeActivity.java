/*
 * Hosts MessageHomeFragment and keeps a reference to it. The toolbar's right button calls
 * cleanMessage on the fragment, and an EVENT_MSG_REFRESH event calls onRefreshData. Event handling
 * depends on registerEvent in initView.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;

/**
 * 消息中心: the message categories with their latest message; "清空" marks everything read.
 * Messages read or cleared elsewhere (EVENT_MSG_REFRESH) reload the categories.
 */
public class MessageHomeActivity extends BaseActivity {
    private MessageHomeFragment mFragment;

    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageHomeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_fragment_container;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mToolbarTitleTv.setText("消息中心");
        // onEventBus only receives events after this registration.
        registerEvent();
        mFragment = new MessageHomeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
        setToolBarRightTitle("清空");
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.cleanMessage();
            }
        });
    }

    @Override
    public void onEventBus(EventBusItem item) {
        // Every other event type is ignored.
        if (item.getEventType() == EventConstant.EVENT_MSG_REFRESH) {
            mFragment.onRefreshData();
        }
    }
}
