/*
 * Shows the outcome of the certification review in the shared auth result layout. The status comes
 * in through the arguments. Status 3 shows the certified texts and any other value shows the
 * not-passed texts.
 */
package com.seldera.huafou.module.ui.user.auth;

import android.os.Bundle;
import android.widget.TextView;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseFragment;
import com.seldera.huafou.R;

/**
 * The outcome of the review: certified (status 3), or not passed.
 */
public class AuthResultFragment extends BaseFragment<BasePresenter> {
    /**
     * The only status value treated as certified; every other number leads to the not-passed
     * texts.
     */
    private static final int STATUS_CERTIFIED = 3;

    public static AuthResultFragment newInstance(int status) {
        AuthResultFragment fragment = new AuthResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_result;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Bundle.getInt returns 0 for a missing key, so a missing status shows as not passed, as
        // does any value such as 2.
        boolean certified = getArguments().getInt("status") == STATUS_CERTIFIED;
        ((TextView) mRootView.findViewById(R.id.tv_auth_result)).setText(certified ? "已认证" : "认证未通过");
        ((TextView) mRootView.findViewById(R.id.tv_auth_detail)).setText(certified ? "你已通过实名认证" : "请核对资料后联系客服");
    }
}
