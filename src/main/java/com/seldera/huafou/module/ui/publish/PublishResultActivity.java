/*
 * Confirmation screen shown after an article is published. It reuses the payment-result layout and
 * hides that layout's invite button. runActivity packs resourceId and detailUrl into the Intent,
 * and initView reads them back and fills in the fixed result texts. Both the toolbar back icon and
 * the back button run the same three steps: post EVENT_FINISH_PUBLISH_ACTIVITY, open MainActivity
 * with false, then finish this screen.
 */
package com.seldera.huafou.module.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PublishResultActivity extends BaseActivity {


    @Bind(R.id.tv_payment_result_tips)
    TextView mTipsTv;

    @Bind(R.id.tv_payment_result)
    TextView mResultTv;

    /**
     * Filled only from the launching Intent in initView.
     */
    private String resourceId;
    private String detailUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter; it only shows fixed texts and handles two clicks.
        return null;
    }

    /**
     * The extra keys "resourceId" and "detailUrl" must match the keys that initView reads.
     */
    public static void runActivity(Activity mActivity,String resourceId,String detailUrl) {
        Intent intent = new Intent(mActivity, PublishResultActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("detailUrl", detailUrl);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, for example when the screen is
        // started without runActivity.
        resourceId = getIntent().getStringExtra("resourceId");
        detailUrl = getIntent().getStringExtra("detailUrl");
        mToolbarTitleTv.setText("发布结果");

        mResultTv.setText("文章发布成功");
        mTipsTv.setText("审核通过后即可分享～");
        // mOnClickListener is attached only to this button; the invite button from the shared
        // layout is hidden instead.
        findViewById(R.id.btn_payment_result_back).setOnClickListener(mOnClickListener);
        findViewById(R.id.btn_payment_result_invite).setVisibility(View.GONE);

        mToolbarLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted first, then MainActivity starts, then this screen finishes,
                // in the same order as the back button branch in mOnClickListener.
                EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_FINISH_PUBLISH_ACTIVITY));
                MainActivity.runActivity(PublishResultActivity.this,false);
                finish();
            }
        });
    }

    /**
     * 事件处理
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back button uses this listener, so this id check decides the whole action.
            if (v.getId() == R.id.btn_payment_result_back) {
                EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_FINISH_PUBLISH_ACTIVITY));
                MainActivity.runActivity(PublishResultActivity.this,false);
                finish();
            }
        }
    };
}
