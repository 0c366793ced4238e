/*
 * Sign-in screen that takes a username and password. initView reads the isJumpMain flag and pairs
 * each input with its clear icon. onViewClicked validates the input and passes it to the
 * LoginPresenter, toggles password visibility, opens register or reset-password for a result, or
 * closes. A successful login comes back through sendLoginResult, which stores the user, sets the
 * session key and opens MainActivity. An OK result from register or reset-password finishes this
 * screen, and opens MainActivity first only when mIsJumpMain is true.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.cynetix.baselib.util.PrefsUtil;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.JumpBean;
import com.seldera.huafou.module.constant.SpConstant;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.presenter.ArtistContentPresenter;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.module.ui.splash.AddAddressActivity;
import com.seldera.huafou.module.view.IArtistView;
import com.seldera.huafou.utils.GlobalData;

/**
 * 用户登录
 *
 */
@Route(path = "/main/login")
public class LoginActivity extends BaseActivity<ArtistContentPresenter.LoginPresenter> implements IArtistView.ILoginView {

    /**
     * The same value is passed to RegisterActivity so that onActivityResult can recognise its
     * result. 0x1000 is 4096, and LoginPhoneActivity uses the same value.
     */
    public static final int REQUEST_CODE = 0x1000;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.iv_delete_name)
    ImageView ivDeleteName;
    @Bind(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @Bind(R.id.iv_eye)
    ImageView ivEye;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    /**
     * Decides whether an OK result from register or reset-password opens MainActivity. initView
     * overwrites it from the isJumpMain extra.
     */
    private boolean mIsJumpMain = true;

    /**
     * Starts without clear-top flags and without a jump target.
     */
    public static void runActivity(Context context){
        runActivity(context, false, null);
    }
    public static void runActivity(Context context, boolean isClearTop, JumpBean jumpBean){
        // The intent targets LoginPhoneActivity, so both overloads open the phone-number screen.
        // The jumpBean extra is added only when it is non-null, and LoginPhoneActivity reads it
        // under the same key.
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        if(jumpBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("jumpBean", jumpBean);
            intent.putExtras(bundle);
        }
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP removes activities
        // stacked above an existing instance in its task.
        if(isClearTop){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected ArtistContentPresenter.LoginPresenter getPresenter() {
        return new ArtistContentPresenter.LoginPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // When the extra is missing the value is true, so callers that don't pass it get the jump
        // to MainActivity.
        mIsJumpMain = getIntent().getBooleanExtra("isJumpMain", true);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        setEditDelete(etUsername, ivDeleteName);
        setEditDelete(etPassword, ivDeletePassword);
    }

    @OnClick({R.id.btn_login, R.id.iv_eye, R.id.tv_cancel, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //登陆
                String userName = etUsername.getText().toString().trim();
                // Both values are trimmed, so input made only of spaces counts as empty. The
                // username is checked first, so when both fields are empty only the first toast
                // shows.
                String passWord = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showShortToast(this, "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(passWord)) {
                    ToastUtil.showShortToast(this, "密码不能为空");
                    return;
                }
                // The presenter reports back through sendLoginResult; nothing else happens on this
                // click.
                mPresenter.login(userName, passWord);
                break;
            case R.id.iv_eye:
                // The eye's selected state means the password is shown as plain text. Selected:
                // deselect and restore the password variation. Not selected: select and drop the
                // variation so the text shows.
                if (ivEye.isSelected()) {
                    ivEye.setSelected(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivEye.setSelected(true);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_forget_password:
            case R.id.tv_register:
                // Both links open the same screen. The mode argument is 1 for forgot-password and
                // 0 for register, and REQUEST_CODE routes the outcome to onActivityResult.
                AddAddressActivity.RegisterActivity.runActivity(this, R.id.tv_forget_password == view.getId() ? 1 : 0, REQUEST_CODE);
                break;

            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Pairs a clear icon with its input. Tapping the icon empties the text. After each edit the
     * icon is visible only while the trimmed text is non-empty, so "  " hides it.
     */
    protected void setEditDelete(final EditText editText, final ImageView deleteIv){
        //清除按钮事件处理
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(editText.getText().toString().trim())){
                    deleteIv.setVisibility(View.VISIBLE);
                }else{
                    deleteIv.setVisibility(View.GONE);
                }
                // Puts the cursor at the end after every change, including position 0 after the
                // icon clears the field.
                editText.setSelection(editText.getText().length());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than OK, leaves this screen open.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            if(mIsJumpMain){
                MainActivity.runActivity(this, true);
            }
            finish();
        }

    }

    @Override
    public void sendLoginResult(ArtistPoJo.MinePoJo data) {
        // The user object is saved under SP_USER and the session key is set before MainActivity
        // starts. Unlike onActivityResult, this path opens MainActivity whatever mIsJumpMain
        // holds.
        PrefsUtil.saveObject(this, SpConstant.SP_USER, data);
        GlobalData.getInstance().setSessionKey(data.getSessionKey());
        MainActivity.runActivity(this, true);
        finish();
    }
}
