package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.AboutUsPoJo;
import com.seldera.huafou.module.presenter.AboutPresenter;
import com.seldera.huafou.module.view.IAboutUsView;
import com.seldera.huafou.utils.AppUtils;

/**
 * 关于我们: the app and its version. The contact details would come through aboutUs, but the
 * older endpoint that AboutPresenter asks has no request behind it in HttpService, so the page
 * does not wait for it.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements IAboutUsView {
    private TextView mContactTv;

    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresenter getPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setToolBarTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " v" + AppUtils.getVersionName());
        // initView makes no request, so this keeps the layout's text unless aboutUs is called.
        mContactTv = (TextView) findViewById(R.id.tv_contact);
    }

    @Override
    public void aboutUs(AboutUsPoJo data) {
        // A null result leaves the contact text as it was.
        if (data != null) {
            // Each value goes in as is, so a missing field shows as "null".
            mContactTv.setText("客服微信：" + data.getSuppertWeChat() + "\n商务合作：" + data.getBusineCooperate()
                    + "\n投稿：" + data.getContribute() + "\n意见反馈：" + data.getFeedback());
        }
    }
}
