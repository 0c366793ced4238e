/*
 * The address page only sets its title on the shared account-form layout. The nested
 * AccountFormActivity reads phone, code and password from that layout and passes them to two
 * subclass hooks. RegisterActivity and ModifyPhoneActivity map those hooks onto their presenters'
 * calls. Results come back through sendMsgResult and sendResult: a sent code shows a notice, a
 * successful submit sets RESULT_OK and closes the page, and a failure shows the given message.
 */
package com.seldera.huafou.module.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.Constant;
import com.seldera.huafou.module.presenter.AddAddressPresenter;
import com.seldera.huafou.module.presenter.ArtistContentPresenter;
import com.seldera.huafou.module.view.IAddAddressView;
import com.seldera.huafou.module.view.IArtistView;

/**
 * The older account pages: a delivery address (no requests of its own yet), and, nested, the
 * register / reset-password and change-phone forms of the older API.
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements IAddAddressView {

    @Override
    protected int getLayoutId() {
        // Shares the form layout, but unlike AccountFormActivity it never makes ll_form visible.
        return R.layout.activity_account_form;
    }

    @Override
    protected AddAddressPresenter getPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setToolBarTitle("收货地址");
    }

    /** The form's phone, code and password; the code button asks for an SMS code. */
    abstract static class AccountFormActivity<P extends BasePresenter> extends BaseActivity<P> {
        /**
         * These are null until initView runs, so subclasses call super.initView before touching
         * them, as both subclasses do.
         */
        protected EditText mPhoneEt;
        protected EditText mCodeEt;
        protected EditText mPasswordEt;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_account_form;
        }

        /**
         * Receives the phone text with spaces trimmed from both ends.
         */
        protected abstract void sendCode(String phone);

        /**
         * Phone and code arrive trimmed, but the password does not, so leading or trailing spaces
         * in it are kept.
         */
        protected abstract void submit(String phone, String code, String password);

        @Override
        protected void initView(@Nullable Bundle savedInstanceState) {
            mPhoneEt = (EditText) findViewById(R.id.et_phone);
            mCodeEt = (EditText) findViewById(R.id.et_code);
            mPasswordEt = (EditText) findViewById(R.id.et_password);
            // Shown explicitly here; the address page, which uses the same layout, leaves it as
            // the layout sets it.
            findViewById(R.id.ll_form).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCode(mPhoneEt.getText().toString().trim());
                }
            });
            findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit(mPhoneEt.getText().toString().trim(), mCodeEt.getText().toString().trim(),
                            mPasswordEt.getText().toString());
                }
            });
        }

        /**
         * On success the given message is replaced by a fixed notice; both outcomes go through
         * showRequestError.
         */
        public void sendMsgResult(boolean success, String message) {
            showRequestError(success ? "验证码已发送" : message);
        }

        /**
         * Only RegisterActivity is started for a result. ModifyPhoneActivity is started with
         * startActivity, so there RESULT_OK only accompanies closing the page.
         */
        public void sendResult(boolean success, String message) {
            if (success) {
                setResult(RESULT_OK);
                finish();
            } else {
                showRequestError(message);
            }
        }
    }

    /** mode 0 registers, 1 sets a new password; the result comes back under requestCode. */
    public static class RegisterActivity extends AccountFormActivity<ArtistContentPresenter.RegisterPresenter>
            implements IArtistView.IRegisterView {
        /**
         * 1 means reset password; any other value, including the default 0 when the extra is
         * missing, means register.
         */
        private int mMode;

        public static void runActivity(Activity activity, int mode, int requestCode) {
            Intent intent = new Intent(activity, RegisterActivity.class);
            // The key must match the getIntExtra call in initView.
            intent.putExtra("mode", mode);
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        protected ArtistContentPresenter.RegisterPresenter getPresenter() {
            return new ArtistContentPresenter.RegisterPresenter();
        }

        @Override
        protected void initView(@Nullable Bundle savedInstanceState) {
            super.initView(savedInstanceState);
            mMode = getIntent().getIntExtra("mode", 0);
            setToolBarTitle(mMode == 1 ? "忘记密码" : "注册");
        }

        @Override
        protected void sendCode(String phone) {
            // The code request carries TYPE_PHONE_PWD in reset mode and TYPE_PHONE_REG otherwise.
            mPresenter.sendPhoneMsg(phone, mMode == 1 ? Constant.TYPE_PHONE_PWD : Constant.TYPE_PHONE_REG);
        }

        @Override
        protected void submit(String phone, String code, String password) {
            if (mMode == 1) {
                // The presenter takes phone, password, code, which is not the order in which
                // submit receives them.
                mPresenter.findPwd(phone, password, code);
            } else {
                mPresenter.register(phone, password, code);
            }
        }
    }

    /** Binds a new phone number in place of the given one. */
    public static class ModifyPhoneActivity extends AccountFormActivity<ArtistContentPresenter.ModifyPhonePresenter>
            implements IArtistView.IModifyPhoneView {
        /**
         * Null when the extra is missing; then the tip is empty and changeMobile receives null as
         * the old number.
         */
        private String mOldPhone;

        public static void runActivity(Activity activity, String phone) {
            Intent intent = new Intent(activity, ModifyPhoneActivity.class);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
        }

        @Override
        protected ArtistContentPresenter.ModifyPhonePresenter getPresenter() {
            return new ArtistContentPresenter.ModifyPhonePresenter();
        }

        @Override
        protected void initView(@Nullable Bundle savedInstanceState) {
            super.initView(savedInstanceState);
            setToolBarTitle("修改手机号");
            mOldPhone = getIntent().getStringExtra("phone");
            ((TextView) findViewById(R.id.tv_form_tips)).setText(TextUtils.isEmpty(mOldPhone) ? "" : "当前手机号 " + mOldPhone);
            // Changing the phone needs only a phone number and a code; submit ignores the password
            // argument.
            mPasswordEt.setVisibility(View.GONE);
        }

        @Override
        protected void sendCode(String phone) {
            mPresenter.sendPhoneMsg(phone);
        }

        @Override
        protected void submit(String phone, String code, String password) {
            // Sends the old number, the new number and the code.
            mPresenter.changeMobile(mOldPhone, phone, code);
        }
    }
}
