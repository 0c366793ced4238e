/*
 * Runs the identity-certification screen: at creation it asks its presenter for the user's
 * certification info, and the presenter's callbacks decide which fragment goes into the shared
 * container and what the toolbar shows. A status of 1 shows a success fragment, any other returned
 * status shows a result fragment, and onUnCert shows the editable form. Pictures picked through
 * BasePicActivity are passed on to the form fragment held in mAuthFragment.
 */
package com.seldera.huafou.module.ui.user.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.MyCertInfo;
import com.seldera.huafou.module.presenter.AuthActiPresenter;
import com.seldera.huafou.module.ui.BasePicActivity;
import com.seldera.huafou.module.view.IAuthActiView;

public class AuthActivity extends BasePicActivity<AuthActiPresenter> implements
		IAuthActiView {

	private AuthFragment mAuthFragment;

	/**
	 * Launches with no extras, because everything the screen shows is fetched after it starts.
	 */
	public static void runActivity(Activity activity) {
		Intent intent = new Intent(activity, AuthActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected AuthActiPresenter getPresenter() {
		return new AuthActiPresenter();
	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {

		loadData();
	}

	/**
	 * Public because AuthFragment.onAuthResult calls it after a submission, which queries status
	 * again and lets the callbacks pick a fragment anew.
	 */
	public void loadData() {
		mPresenter.getCertInfo();
	}

	@Override
	public void onCertInfoSuccess(MyCertInfo myCertInfo) {
		mAuthFragment = AuthFragment.newInstance();
		// Only status 1 gets the success view with the whole info object; every other value is
		// passed alone to the result fragment, which renders it.
		if (myCertInfo.status == 1) {
			mAuthFragment = AuthFragment.newInstance();
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fragment_container,
							AuthSuccessFragment.newInstance(myCertInfo))
					.commit();
			mToolbarTitleTv.setText("认证中心");
		} else {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fragment_container,
							AuthResultFragment.newInstance(myCertInfo.status))
					.commit();
			mToolbarTitleTv.setText("认证结果");
		}
	}

	@Override
	public void onUnCert() {
		mAuthFragment = AuthFragment.newInstance();
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fragment_container,
						mAuthFragment)
				.commit();
		mToolbarTitleTv.setText("认证中心");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_fragment_container;
	}

	@Override
	protected void onPicChosen(String picState, String picUrl) {
		// mAuthFragment stays null until a presenter callback has run, so a picture chosen before
		// then is dropped.
		if (mAuthFragment != null) {
			mAuthFragment.onPicChosen(picState, picUrl);
		}
	}
}
