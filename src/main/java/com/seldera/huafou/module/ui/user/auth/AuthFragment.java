/*
 * Collects a name, ID number, gender and two ID-card photos, keeps the submit button enabled only
 * while the inputs look complete, and sends a CertificateRequest through its presenter. Typing in
 * either text field or getting a picture back runs checkSubmit. Tapping an image records which
 * side is being filled in mIsFrontCheck and asks the host BasePicActivity for its picture dialog,
 * whose result comes back through onPicChosen. Submitting checks every input again with toasts,
 * and onAuthResult makes AuthActivity reload the status.
 */
package com.seldera.huafou.module.ui.user.auth;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseFragment;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.request.CertificateRequest;
import com.seldera.huafou.module.presenter.AuthPresenter;
import com.seldera.huafou.module.ui.BasePicActivity;
import com.seldera.huafou.module.view.IAuthView;
import com.seldera.huafou.utils.CommonUtil;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.IdcardValidatorUtil;
import com.seldera.huafou.utils.PhoneUtil;

public class AuthFragment extends BaseFragment<AuthPresenter> implements IAuthView {

	@Bind(R.id.et_auth_name)
	EditText mNameEt;
	@Bind(R.id.et_auth_certno)
	EditText mCertNoEt;
	@Bind(R.id.rg_auth_gender)
	RadioGroup mGenderRg;
	@Bind(R.id.tv_auth_phone)
	TextView mPhoneTv;
	@Bind(R.id.iv_auth_cert_1)
	ImageView mFrontIv;
	@Bind(R.id.iv_auth_camera_1)
	ImageView mFrontCamera;
	@Bind(R.id.iv_auth_cert_uploaded_1)
	ImageView mFrontUploadedIv;
	@Bind(R.id.iv_auth_cert_2)
	ImageView mBackIv;
	@Bind(R.id.iv_auth_camera_2)
	ImageView mBackCamera;
	@Bind(R.id.iv_auth_cert_uploaded_2)
	ImageView mBackUploadedIv;
	@Bind(R.id.tv_auth_submit)
	TextView mSubmitTv;

	private String mName;
	private String mCertNo;

	/**
	 * Values handed over with a chosen picture; each stays null until that side is picked, which
	 * keeps submit disabled.
	 */
	private String mFrontImgUrl;
	private String mBackImgUrl;

	/**
	 * Tells onPicChosen which side the next picture fills; it is set just before the dialog opens
	 * and starts out as the front.
	 */
	private boolean mIsFrontCheck = true;
	/**
	 * Only afterTextChanged does anything, so every edit to the name or ID field re-runs
	 * checkSubmit.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			checkSubmit();
		}
	};

	public static AuthFragment newInstance() {
		AuthFragment myFragment = new AuthFragment();
		return myFragment;
	}

	@Override
	protected AuthPresenter getPresenter() {
		return new AuthPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_auth;
	}

	@Override
	public void initView() {
		// The phone number is display-only, formatted from the value held in GlobalData.
		mPhoneTv.setText(PhoneUtil.format(GlobalData.getInstance().getPhone()));
		mNameEt.addTextChangedListener(mTextWatcher);
		mCertNoEt.addTextChangedListener(mTextWatcher);
	}

	@OnClick({R.id.tv_auth_submit, R.id.iv_auth_cert_1, R.id.iv_auth_cert_2})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_auth_submit:
				doSubmitClick();
				break;
			case R.id.iv_auth_cert_1:
				mIsFrontCheck = true;
				// When the host is not a BasePicActivity, or getActivity() is null, the tap only
				// records the side and no dialog opens.
				if (getActivity() instanceof BasePicActivity) {
					((BasePicActivity) getActivity()).toShowCertGetPictureDialog();
				}
				break;
			case R.id.iv_auth_cert_2:
				mIsFrontCheck = false;
				if (getActivity() instanceof BasePicActivity) {
					((BasePicActivity) getActivity()).toShowCertGetPictureDialog();
				}
				break;
		}
	}

	private void checkSubmit() {
		mName = mNameEt.getText().toString();
		mCertNo = mCertNoEt.getText().toString().trim();
		// Enabling the button relies on CommonUtil.isValidCertNo, while doSubmitClick checks again
		// with IdcardValidatorUtil before sending.
		if (!CommonUtil.isValidCertNo(mCertNo)) {
			mSubmitTv.setEnabled(false);
			return;
		}
		// The name is not trimmed, so only a truly empty field disables submit; a single space
		// counts as a name.
		if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mFrontImgUrl) || TextUtils.isEmpty(mBackImgUrl)) {
			mSubmitTv.setEnabled(false);
		} else {
			mSubmitTv.setEnabled(true);
		}
	}

	/**
	 * Runs its checks in order and stops at the first failure, showing one toast, so the user sees
	 * only the earliest problem.
	 */
	private void doSubmitClick() {
		String name = mNameEt.getText().toString();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showShortToast(getActivity(), "请输入姓名");
			return;
		}
		// Trimmed as in checkSubmit, so surrounding spaces reach neither the validator nor the request.
		String certNo = mCertNoEt.getText().toString().trim();
		if (TextUtils.isEmpty(certNo)) {
			ToastUtil.showShortToast(getActivity(), "请输入身份证号");
			return;
		}
		if (!IdcardValidatorUtil.isValidatedAllIdcard(certNo)) {
			ToastUtil.showShortToast(getActivity(), "请输入正确的身份证号");
			return;
		}
		if (TextUtils.isEmpty(mFrontImgUrl)) {
			ToastUtil.showShortToast(getActivity(), "请上传身份证照正面");
			return;
		}
		if (TextUtils.isEmpty(mBackImgUrl)) {
			ToastUtil.showShortToast(getActivity(), "请上传身份证照反面");
			return;
		}
		// Submission also requires a phone number in GlobalData, although the request built below
		// does not carry it.
		if (TextUtils.isEmpty(GlobalData.getInstance().getPhone())) {
			ToastUtil.showShortToast(getActivity(), "未能获取用户手机号码");
			return;
		}

		CertificateRequest certificateRequest = new CertificateRequest();
		certificateRequest.name = name;
		certificateRequest.type = 0;
		// Uppercased for the request, so an ID typed ending in a lowercase "x" is sent ending in
		// "X".
		certificateRequest.number = certNo.toUpperCase();
		certificateRequest.frontImage = mFrontImgUrl;
		certificateRequest.backImage = mBackImgUrl;
		// Only the female radio button gives 1; the other button, or no selection at all, gives 0.
		if (mGenderRg.getCheckedRadioButtonId() == R.id.rb_auth_female) {
			certificateRequest.gender = 1;
		} else {
			certificateRequest.gender = 0;
		}

		mPresenter.auth(certificateRequest);
	}

	/**
	 * picState is what gets loaded into the image view, and picUrl is what is kept for the
	 * request. Any exception, such as views already cleared by unbind, is only printed.
	 */
	public void onPicChosen(String picState, String picUrl) {
		try {
			if (mIsFrontCheck) {
				this.mFrontImgUrl = picUrl;
				ImageLoader.loadImage(getActivity(), picState, mFrontIv);
				mFrontCamera.setVisibility(View.GONE);
				mFrontUploadedIv.setVisibility(View.VISIBLE);
			} else {
				this.mBackImgUrl = picUrl;
				ImageLoader.loadImage(getActivity(), picState, mBackIv);
				mBackCamera.setVisibility(View.GONE);
				mBackUploadedIv.setVisibility(View.VISIBLE);
			}
			// Rechecked after the URL is stored, so picking the second photo can enable submit
			// without any further typing.
			checkSubmit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAuthResult() {
		// Reloading through AuthActivity replaces the form with whatever the new certification
		// status shows.
		if (getActivity() != null && getActivity() instanceof AuthActivity) {
			((AuthActivity) getActivity()).loadData();
		}
	}
}
