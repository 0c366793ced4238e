/*
 * One text screen edits either the nickname or the motto, chosen by the "isNickName" extra.
 * Tapping the toolbar's right button trims the text and rejects it when empty. Otherwise it sends
 * the text to the profile service in the matching field of EditProfileRequest. On success the
 * activity returns the text as "mContent" with RESULT_OK and finishes. The loading indicator is
 * shown before the request and hidden in the callback's onComplete.
 */
package com.seldera.huafou.module.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.EditProfileRequest;

/**
 * Edits the nickname (isNickName) or the motto, saves it to the profile and returns it as
 * "mContent" (request code 819).
 */
public class UserInfoModifyNameActivity extends BaseActivity {
    /**
     * Callers match this code in onActivityResult to pick up the saved text.
     */
    public static final int REQUEST_CODE = 819;
    private EditText mContentEt;
    /**
     * Chooses the title, the hint, the empty-input message and which request field receives the
     * text.
     */
    private boolean mIsNickName;

    public static void runActivity(Activity activity, boolean isNickName) {
        Intent intent = new Intent(activity, UserInfoModifyNameActivity.class);
        intent.putExtra("isNickName", isNickName);
        // Started for a result so the caller receives the saved text without reloading the
        // profile.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // A missing extra falls back to editing the nickname.
        mIsNickName = getIntent().getBooleanExtra("isNickName", true);
        setToolBarTitle(mIsNickName ? "修改昵称" : "个性签名");
        setToolBarRightTitle("保存");
        mContentEt = (EditText) findViewById(R.id.et_text);
        mContentEt.setHint(mIsNickName ? "请输入昵称" : "写点什么介绍一下自己");
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimming means input of only spaces counts as empty and is rejected. The text that is
        // saved and returned is the trimmed one.
        final String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showRequestError(mIsNickName ? "昵称不能为空" : "签名不能为空");
            return;
        }
        // The nickname goes through the two-argument constructor as its second value. The motto
        // goes through the four-argument constructor as its fourth value, with the other arguments
        // null.
        EditProfileRequest request = mIsNickName ? new EditProfileRequest(null, content)
                : new EditProfileRequest(null, null, null, content);
        showLoading();
        HttpService.getInstance().modifyProfile(TAG, request, new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The same trimmed text sent to the server is handed back under "mContent".
                setResult(RESULT_OK, new Intent().putExtra("mContent", content));
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the screen stays open with the text intact, so the user can try
                // again.
                showRequestError(msg);
            }

            @Override
            public void onComplete() {
                // Hides the indicator that was shown just before the request.
                hideLoading();
            }
        });
    }
}
