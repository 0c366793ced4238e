/*
 * Hosts one message list fragment whose category comes from the "type" intent extra, and sets the
 * toolbar title to match. Callers start it through runActivity, which writes that extra; initView
 * reads it, picks the title, and adds the fragment into the shared container layout. It also
 * listens on the event bus and closes itself when the school-video jump event arrives.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_fragment_container;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        registerEvent();

        // -1 is the default when the extra is missing; any value other than 1, 2 or 3 calls
        // finish(), but the method carries on and still adds the fragment with that type.
        int type = getIntent().getIntExtra("type", -1);
        // 标题
        if (1 == type) {
            mToolbarTitleTv.setText("系统消息");
        } else if (2 == type) {
            mToolbarTitleTv.setText("活动消息");
        } else if (3 == type) {
            mToolbarTitleTv.setText("互动点评");
        } else {
            finish();
        }

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, MessageListFragment.newInstance(type))
                .commit();
    }

    /**
     * MAIN thread mode makes the event bus deliver on the UI thread, so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBus(EventBusItem eventBusItem) {
        // 收到事件 4107 时关闭页面
        if (null != eventBusItem
                && EventConstant.EVENT_JUMP_SCHOOL_VIDEO == eventBusItem.getEventType()) {
            finish();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * The type passed here becomes the extra read in initView, so only 1, 2 or 3 keep the screen
     * open.
     */
    public static void runActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, MessageListActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
