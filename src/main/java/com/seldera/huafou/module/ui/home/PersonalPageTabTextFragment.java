/*
 * Shows an artist's introduction text in one TextView. newInstance stores the text in the fragment
 * arguments, which survive re-creation, and initView reads it back from there.
 */
package com.seldera.huafou.module.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseFragment;
import com.seldera.huafou.R;

/**
 * An artist's introduction, the "简介" tab of the home page.
 */
public class PersonalPageTabTextFragment extends BaseFragment<BasePresenter> {

    public static PersonalPageTabTextFragment newInstance(String introduction) {
        PersonalPageTabTextFragment fragment = new PersonalPageTabTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduction", introduction);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_page_text;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // getArguments is expected to be non-null, which holds when the fragment is made through
        // newInstance. A null or empty introduction shows the placeholder 暂无简介 instead.
        String introduction = getArguments().getString("introduction");
        ((TextView) mRootView.findViewById(R.id.tv_introduction)).setText(TextUtils.isEmpty(introduction) ? "暂无简介" : introduction);
    }
}
