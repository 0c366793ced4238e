package com.seldera.huafou.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldera.huafou.module.bean.SigninBean;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;

import java.util.ArrayList;

/**
 * The daily sign-in: the points of each day in a row, the days signed in so far, and a button
 * that signs in today (disabled once done).
 */
public class SignInDialog extends CardDialog {
    /**
     * One text per day, in list order; showDays marks them by index.
     */
    private final LinearLayout mDays;
    private final TextView mState;
    private final TextView mOk;
    private SigninBean mSigninBean;

    public SignInDialog(Context context, int width, int height) {
        super(context, width, height);
        addText(mCard, "每日签到", 18, Color.BLACK);
        mDays = addRow();
        mState = addText(mCard, "", 14, Color.DKGRAY);
        mOk = addButton(mCard, "签到");
    }

    public void setSignInPearlPoJoListPoJo(ArrayList<SignInPearlPoJo> dayPearls) {
        // Rebuilt on each call; dayPearls must not be null.
        mDays.removeAllViews();
        for (SignInPearlPoJo day : dayPearls) {
            addText(mDays, day.getDay() + "\n+" + day.getPearlNum(), 12, Color.DKGRAY);
        }
        // The new views start unmarked.
        showDays();
    }

    public void setSigninBean(SigninBean signinBean) {
        mSigninBean = signinBean;
        // A negative count shows no streak text.
        mState.setText(signinBean.getSginNum() < 0 ? "" : "已连续签到" + signinBean.getSginNum() + "天");
        mOk.setEnabled(!signinBean.isTodaySignIn());
        mOk.setText(signinBean.isTodaySignIn() ? "今日已签到" : "签到");
        // Either setter may come first; whichever comes second marks the days. Before
        // setSigninBean none are marked.
        showDays();
    }

    /** Days already signed in are marked in the theme colour. */
    private void showDays() {
        // A streak of 3 marks the first three days; a streak longer than the row marks all of
        // them.
        int signed = mSigninBean == null ? 0 : mSigninBean.getSginNum();
        for (int i = 0; i < mDays.getChildCount(); i++) {
            mDays.getChildAt(i).setBackgroundColor(i < signed ? Color.parseColor("#FFDB24") : Color.TRANSPARENT);
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        mOk.setOnClickListener(listener);
    }
}
