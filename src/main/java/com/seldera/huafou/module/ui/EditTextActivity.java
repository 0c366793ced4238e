/*
 * Single-field text editor started for a result, always with request code 0. The caller passes
 * text, and optionally isAdd and position; the toolbar's "完成" button returns the edited text with
 * isAdd and position unchanged, as RESULT_OK, and finishes. It has no presenter.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.jaeger.library.StatusBarUtil;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.view.IAboutUsView;

public class EditTextActivity extends BaseActivity {
    @Bind(R.id.et_text)
    EditText etText;

    private String text;
    private boolean isAdd;
    private int position;

    /**
     * This variant sends only text, so the result carries isAdd false and position -1 from the
     * defaults read in initView.
     */
    public static void runActivity(Fragment fragment, String text) {
        Intent intent = new Intent(fragment.getActivity(), EditTextActivity.class);
        intent.putExtra("text", text);
        fragment.startActivityForResult(intent, 0);
    }

    public static void runActivity(Activity activity, String text, boolean isAdd, int position) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    @Override
    protected BasePresenter<IAboutUsView> getPresenter() {
        // No presenter; this screen does no loading of its own.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setToolBarRightTitle("完成");
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成
                Intent intent = new Intent();
                // isAdd and position are echoed back as received, so the caller can tell which
                // entry the edited text belongs to.
                intent.putExtra("text", etText.getText().toString());
                intent.putExtra("isAdd", isAdd);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null) {
            // The field starts with the text to edit.
            text = intent.getStringExtra("text");
            etText.setText(text);
            isAdd = intent.getBooleanExtra("isAdd", false);
            // -1 is the default when the caller gave no position, as the Fragment launcher does.
            position = intent.getIntExtra("position", -1);
        }

        setToolBarTitle("输入");
        // All three callbacks are empty, so typing changes nothing beyond the field itself.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        };
        etText.addTextChangedListener(textWatcher);
    }
}
