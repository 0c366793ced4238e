/*
 * Shows the number the code was sent to and reports every length change of the code field to
 * MsgCodeCheckView. Once the code is full, the view calls back and login is sent. A one-minute
 * countdown keeps resend disabled, and sendSmsResult restarts the countdown. A successful login
 * stores the token, user id and phone in GlobalData. The page then finishes, either with RESULT_OK
 * or after opening UserInfoActivity and posting EventFinishPhoneActivity. A failed login clears
 * the field for another try.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.base.keyboard.edittext.SafeEditText;
import com.base.keyboard.ui.MsgCodeCheckView;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventFinishPhoneActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.JumpBean;
import com.seldera.huafou.module.http.response.LoginResponse;
import com.seldera.huafou.module.presenter.UserPresenter;
import com.seldera.huafou.module.view.IUserView;
import com.seldera.huafou.utils.GlobalData;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入短信验证码登录. The fourth digit logs in. A returning user goes back to the phone screen,
 * which opens the main screen or the JumpBean's page; a new user goes on to fill in the profile.
 */
public class LoginSmsCodeActivity extends BaseActivity<UserPresenter.LoginPresenter> implements IUserView.ILoginView {
    /**
     * 60,000 ms; with 1,000 ms ticks, the label counts down in whole seconds.
     */
    private static final long RESEND_WAIT = 60 * 1000L;
    private String mPhone;
    private SafeEditText mCodeEt;
    private TextView mResendTv;
    /**
     * Kept so that onDestroy can cancel it; each startCountDown replaces it.
     */
    private CountDownTimer mTimer;

    /** Started for LoginPhoneActivity.REQUEST_CODE, whose result the phone screen acts on. */
    public static void runActivity(Activity activity, String phone, JumpBean jumpBean) {
        Intent intent = new Intent(activity, LoginSmsCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("jumpBean", jumpBean);
        activity.startActivityForResult(intent, LoginPhoneActivity.REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms_code;
    }

    @Override
    protected UserPresenter.LoginPresenter getPresenter() {
        return new UserPresenter.LoginPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + mPhone);
        final MsgCodeCheckView codeView = (MsgCodeCheckView) findViewById(R.id.mcv_code);
        codeView.setOnPasswordChangedListener(new MsgCodeCheckView.OnPasswordChangedListener() {
            @Override
            public void onMaxLength() {
                // Reads the text field, which is assigned just below; no typing can reach the view
                // before initView finishes.
                mPresenter.login(mPhone, mCodeEt.getText().toString());
            }
        });
        mCodeEt = (SafeEditText) findViewById(R.id.et_code);
        mCodeEt.setShowPlainText(true);
        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is passed on; the digits stay in mCodeEt.
                codeView.onLengthChanged(s.length());
            }
        });
        mResendTv = (TextView) findViewById(R.id.tv_resend);
        mResendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown restarts in sendSmsResult, not here.
                mPresenter.sendSms(mPhone);
            }
        });
        startCountDown();
        mCodeEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCodeEt.requestFocus();
            }
        }, 300);
    }

    /** The code can be sent again after a minute. */
    private void startCountDown() {
        mResendTv.setEnabled(false);
        mTimer = new CountDownTimer(RESEND_WAIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59,800 ms remaining shows 59.
                mResendTv.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                mResendTv.setEnabled(true);
                mResendTv.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void sendSmsResult() {
        showRequestError("验证码已发送");
        startCountDown();
    }

    @Override
    public void loginResult(boolean success, LoginResponse response, String msg) {
        // A missing response counts as failure even when success is true. Clearing the field lets
        // a fresh full code fire onMaxLength again.
        if (!success || response == null) {
            showRequestError(msg);
            mCodeEt.setText("");
            return;
        }
        // The current API has only the token; it is also kept as the session key that the Me
        // tab and the web pages look for.
        GlobalData.getInstance().setToken(response.token);
        GlobalData.getInstance().setSessionKey(response.token);
        GlobalData.getInstance().setUserId(response.userId);
        GlobalData.getInstance().setPhone(mPhone);
        // newUserFlag 1 opens the profile form; any other value takes the returning-user path. On
        // the new-user path no result is set, so the caller gets RESULT_CANCELED.
        if (response.newUserFlag == 1) {
            UserInfoActivity.runActivity(this, false, false);
            EventBus.getDefault().post(new EventFinishPhoneActivity());
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void loginComplete() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from updating the label after the page is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
