/*
 * Shows a submitted certification that is waiting for review, reusing the auth result layout.
 * newInstance places a serializable MyCertInfo in the arguments. initView reads it back and writes
 * the waiting message, the name and a masked ID number.
 */
package com.seldera.huafou.module.ui.user.auth;

import android.os.Bundle;
import android.widget.TextView;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseFragment;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.MyCertInfo;

/**
 * The certification that was handed in and waits for review (status 1).
 */
public class AuthSuccessFragment extends BaseFragment<BasePresenter> {

    public static AuthSuccessFragment newInstance(MyCertInfo certInfo) {
        AuthSuccessFragment fragment = new AuthSuccessFragment();
        Bundle bundle = new Bundle();
        // Stored under "certInfo" so initView can read it back from the arguments.
        bundle.putSerializable("certInfo", certInfo);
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
        // Read back from the arguments under the key newInstance used.
        MyCertInfo certInfo = (MyCertInfo) getArguments().getSerializable("certInfo");
        ((TextView) mRootView.findViewById(R.id.tv_auth_result)).setText("资料已提交，等待审核");
        // A number of 8 or more characters keeps its first 4 and last 4 with ten asterisks between
        // them. For example, "ABCD1234567890WXYZ" becomes "ABCD**********WXYZ". A shorter number
        // is shown as it is, and null is shown as "null" through string concatenation.
        String number = certInfo.number == null || certInfo.number.length() < 8 ? certInfo.number
                : certInfo.number.substring(0, 4) + "**********" + certInfo.number.substring(certInfo.number.length() - 4);
        ((TextView) mRootView.findViewById(R.id.tv_auth_detail)).setText("姓名：" + certInfo.name + "\n身份证号：" + number);
    }
}
