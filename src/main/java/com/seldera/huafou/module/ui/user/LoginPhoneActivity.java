/*
 * Phone-number step of login: the user enters a number, ticks the terms checkbox and asks for an
 * SMS code. initView keeps an optional JumpBean destination, calls registerEvent, sets up the
 * custom keyboard field and fills it from GlobalData. checkInput turns the send button on only for
 * a valid number. A tap on that button, or an EventBusItemPhoneClick event, checks consent and
 * then calls sendSms. The presenter's sendSmsResult moves on to LoginSmsCodeActivity. An OK
 * REQUEST_CODE result opens MainActivity or the JumpBean target and finishes, and an
 * EventFinishPhoneActivity event also finishes.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.keyboard.edittext.SafeEditText;
import com.base.keyboard.ui.EventBusItemPhoneClick;
import com.base.keyboard.ui.view.FcbEditText;
import com.base.network.net.utils.LoggerUtils;
import com.base.utils.CFCommonUtils;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventFinishPhoneActivity;
import com.seldera.huafou.MyApplication;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.JumpBean;
import com.seldera.huafou.module.http.response.LoginResponse;
import com.seldera.huafou.module.presenter.UserPresenter;
import com.seldera.huafou.module.ui.WebActivity;
import com.seldera.huafou.module.ui.dialog.SimpleUpdateDialog;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.ui.user.member.MemberActivity;
import com.seldera.huafou.module.view.IUserView;
import com.seldera.huafou.utils.GlobalData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登录
 *
 */
@Route(path = "/main/login")
public class LoginPhoneActivity extends BaseActivity<UserPresenter.LoginPresenter> implements IUserView.ILoginView {

    /**
     * Same value as LoginActivity.REQUEST_CODE (4096). onActivityResult acts only on results that
     * carry it.
     */
    public static final int REQUEST_CODE = 0x1000;
    @Bind(R.id.iv_close)
    ImageView tvCancel;
    /**
     * The destination to open after login. It stays null when the starter passed no jumpBean, and
     * then onActivityResult opens only MainActivity.
     */
    private JumpBean bean;
    @Bind(R.id.et_phone)
    FcbEditText et_phone;
    @Bind(R.id.tv_get_code)
    ImageView mGetSmsCode;
    /**
     * Holds the field text with spaces removed, updated after each edit.
     */
    private String currentPhone;
    @Bind(R.id.iv_all_check)
    ImageView iv_all_check;

    @Bind(R.id.ll_ysxy)
    LinearLayout ll_ysxy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    public static void runActivity(Activity activity) {
        runActivity(activity, null);
    }

    /**
     * The jumpBean extra is written only when non-null, so initView may find no extras at all.
     */
    public static void runActivity(Activity activity, JumpBean jumpBean) {
        Intent intent = new Intent(activity, LoginPhoneActivity.class);
        if (jumpBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("jumpBean", jumpBean);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    protected UserPresenter.LoginPresenter getPresenter() {
        return new UserPresenter.LoginPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Extras can exist without jumpBean; then getSerializable returns null and bean stays
        // null.
        if (getIntent().getExtras() != null) {
            bean = (JumpBean) getIntent().getExtras().getSerializable("jumpBean");
        }
        registerEvent();
        // Runs with empty text before any listener or prefill exists, so the button starts
        // disabled. The setText further down fires onTextChanged and re-checks using the stored
        // phone.
        checkInput("");
        CFCommonUtils.setInputSize(et_phone, 13);
        et_phone.setShowPlainText(true);
        et_phone.setNumberWithoutDot(true);

        et_phone.setShowType(true);
        et_phone.setShowMobileType(true);
        et_phone.isPhone = true;

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped before validation, so "123 4567 8901" is checked as
                // "12345678901".
                checkInput(s.toString().replace(" ", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentPhone = s.toString().replace(" ", "");
            }
        });
        et_phone.setOnEditDoneListener(new SafeEditText.OnEditDoneListener() {
            @Override
            public void onEditDone() {
                LoggerUtils.d("zxl", "zxl-phone-onEditDone");
                // et_phone is null once the binder's unbind has run, so a late callback must not
                // touch it.
                if (et_phone != null) {
                    et_phone.clearFocus();
                }
            }
        });
        // Focus is requested through the view's message queue 300 ms after setup instead of at
        // once.
        et_phone.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_phone.requestFocus();
            }
        }, 300);


        et_phone.setText(GlobalData.getInstance().getPhone());
        // Consent always starts unchecked. The selected state is the only record of it, and each
        // tap inverts it.
        iv_all_check.setSelected(false);
        iv_all_check.setOnClickListener(v -> {
            iv_all_check.setSelected(!iv_all_check.isSelected());
            Log.e("zxl", "temp222:" + iv_all_check.isSelected());
        });
    }

    /**
     * A valid number sets the keyboard status to true, enables the button and applies the first
     * background and icon. Any other text, including "", sets the status to false, disables the
     * button and applies the second pair.
     */
    private void checkInput(String s) {
        if (CFCommonUtils.isPhoneNumber(s)) {//手机号
            et_phone.getSafeKeyBoardWindow().setStatus(true);
            mGetSmsCode.setEnabled(true);
            mGetSmsCode.setBackground(getResources().getDrawable(R.drawable.cycle_btn_ffdb24));
            mGetSmsCode.setImageResource(R.drawable.navigationbar_iocn_back);
        } else {
            et_phone.getSafeKeyBoardWindow().setStatus(false);
            mGetSmsCode.setEnabled(false);
            mGetSmsCode.setBackground(getResources().getDrawable(R.drawable.cycle_btn_1a222222));
            mGetSmsCode.setImageResource(R.drawable.navigationbar_iocn_white);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_get_code, R.id.tv_yinsibaohuzhengce, R.id.tv_yonghuxieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // temp is true when the box is not ticked, and then the dialog blocks sending. Its
                // left button finishes this screen; its right button only dismisses, so the user
                // can tick the box.
                boolean temp = !iv_all_check.isSelected();
                Log.e("zxl", "temp:" + temp);
                if (temp) {
                    SimpleUpdateDialog.showDialog(getSupportFragmentManager(), "温馨提示", "您必须勾选\"我已阅读并同意《隐私政策》和《用户协议》\"才能继续！", "退出APP", "返回勾选", true, new SimpleUpdateDialog.OnDialogBtnListener() {
                        @Override
                        public void onLeft(SimpleUpdateDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            finish();
                        }

                        @Override
                        public void onRight(SimpleUpdateDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    return;
                }
                // Sends the number without spaces; the presenter answers through sendSmsResult.
                mPresenter.sendSms(getPhone());
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_yinsibaohuzhengce:
                WebActivity.runActivity(this, MyApplication.privacy, "隐私保护政策");
                break;
            case R.id.tv_yonghuxieyi:
                WebActivity.runActivity(this, MyApplication.agreement, "用户协议");
                break;

            default:
                break;
        }
    }

    /**
     * Same consent check and send as the code button, but started by an event on the main thread.
     * The two copies must stay in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEventBusItemPhoneClick(EventBusItemPhoneClick event) {
        boolean temp = !iv_all_check.isSelected();
        Log.e("zxl", "temp:" + temp);
        if (temp) {
            SimpleUpdateDialog.showDialog(getSupportFragmentManager(), "温馨提示", "您必须勾选\"我已阅读并同意《隐私政策》和《用户协议》\"才能继续！", "退出APP", "返回勾选", true, new SimpleUpdateDialog.OnDialogBtnListener() {
                @Override
                public void onLeft(SimpleUpdateDialog dialog) {
                    dialog.dismissAllowingStateLoss();
                    finish();
                }

                @Override
                public void onRight(SimpleUpdateDialog dialog) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            return;
        }
        mPresenter.sendSms(getPhone());
    }

    /**
     * Removes every space from the current field text, so "123 4567 8901" gives "12345678901". It
     * reads the field each time instead of using currentPhone.
     */
    private String getPhone() {
        String number = et_phone.getText().toString();
        String formatePhone = number.replaceAll(" ", "");
        return formatePhone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If bean is null, only MainActivity opens. If bean is set, MainActivity opens only when
        // MainActivity.instance is null, and then the JumpBean target opens on top. This screen
        // finishes in both cases.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            if (bean == null) {
                MainActivity.runActivity(this, true);
            } else {
                if (MainActivity.instance == null) {
                    MainActivity.runActivity(this, true);
                }
                jumpDetail(bean);
            }
            finish();
        }
    }

    /**
     * Left empty: this screen only requests the SMS code, and no login result is handled here.
     */
    @Override
    public void loginResult(boolean succeed, LoginResponse response, String msg) {

    }

    @Override
    public void loginComplete() {

    }

    @Override
    public void sendSmsResult() {
        // Passes the same space-free phone and the JumpBean on, so the destination reaches the
        // code screen.
        LoginSmsCodeActivity.runActivity(this, getPhone(), bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFinishPhoneActivity finishEvent) {
        finish();
    }

    /**
     * postType "9" opens MemberActivity without checking any other field. Otherwise url, postType
     * and resourceId must all be non-empty, or it falls back to MainActivity. Type "0" uses
     * runActivity; any other type uses runActivityOther with the url passed twice and two empty
     * strings.
     */
    private void jumpDetail(JumpBean bean) {
        if ("9".equals(bean.postType)) {//会员中心
            MemberActivity.runActivity(this);
        } else {
            String url = bean.url;
            String postType = bean.postType;
            String homePost = bean.resourceId;
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(postType) || TextUtils.isEmpty(homePost)) {
                MainActivity.runActivity(this, true);
            } else {
                if ("0".equals(postType)) {//文章
                    ArticleDetailWebViewActivity.runActivity(this, homePost, url, false);
                } else {//其他类型
                    ArticleDetailWebViewActivity.runActivityOther(this, homePost, url, "", "", url);
                }
            }
        }
    }
}
