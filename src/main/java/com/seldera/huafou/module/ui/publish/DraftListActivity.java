/*
 * Hosts the draft box screen. It reads the draft count passed by runActivity, shows it in the
 * toolbar title as a count out of 5, and adds DraftListFragment into fragment_container to show
 * the list. The fragment posts EVENT_DELETE_CG events, and onEvent keeps draftNum and the title in
 * step with them.
 */
package com.seldera.huafou.module.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿箱
 */
public class DraftListActivity extends BaseActivity {

    @Bind(R.id.common_tv_tool_bar_title)
    TextView common_tv_tool_bar_title;

    /**
     * Draft count shown in the title; it starts from the "draftNum" extra, or 0 if that is absent,
     * and then follows EVENT_DELETE_CG events.
     */
    private int draftNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft_list;
    }

    public static void runActivity(Activity activity, int draftNum) {
        Intent intent = new Intent(activity, DraftListActivity.class);
        intent.putExtra("draftNum", draftNum);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        registerEvent();
        draftNum = getIntent().getIntExtra("draftNum", 0);
        common_tv_tool_bar_title.setText(String.format("草稿箱（%d/5)", draftNum));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, DraftListFragment.newInstance()).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusItem<Integer> eventBusItem) {
        // When the event carries a count, that count replaces draftNum, e.g. 3 gives 草稿箱（3/5).
        // When it carries none, as the fragment posts after deleting a row other than the first,
        // draftNum drops by one.
        if (eventBusItem.getEventType() == EventConstant.EVENT_DELETE_CG) {
            if (eventBusItem.getEventObj() != null) {
                draftNum = eventBusItem.getEventObj();
                common_tv_tool_bar_title.setText(String.format("草稿箱（%d/5)", draftNum));
            } else {
                draftNum -= 1;
                common_tv_tool_bar_title.setText(String.format("草稿箱（%d/5)", draftNum));
            }
        }
    }
}
