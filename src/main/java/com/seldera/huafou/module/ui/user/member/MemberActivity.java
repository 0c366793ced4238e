/*
 * The membership centre. initView wires the two buy buttons and loads the page, and
 * onQueryDetailSuccess fills in the user's status, the rule, both offers and the video grid.
 * Buying runs a chain across two presenters. The page presenter orders level 1 or 2, and
 * onOrderApplySuccess keeps the order id and asks the payment presenter for Alipay pre-pay data.
 * onPrePayResponse passes that data to PayUtil.pay, whose callback queries the result for the kept
 * id. onQueryPayResultResponse reloads the page when the order is paid and shows a message
 * otherwise.
 */
package com.seldera.huafou.module.ui.user.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.MemberVideoItemAdapter;
import com.seldera.huafou.module.http.response.MemberPageResponse;
import com.seldera.huafou.module.pojo.MemberBenefitPoJo;
import com.seldera.huafou.module.pojo.OrderMemberApplyPoJo;
import com.seldera.huafou.module.pojo.OrderPrePayPoJo;
import com.seldera.huafou.module.pojo.QueryPayResultPoJo;
import com.seldera.huafou.module.presenter.AdvancePaymentPresenter;
import com.seldera.huafou.module.presenter.MemberPagePresenter;
import com.seldera.huafou.module.view.IAdvancePaymentView;
import com.seldera.huafou.module.view.IMemberPageView;
import com.seldera.huafou.utils.PayUtil;

/**
 * 会员中心: the user's membership, the two memberships on offer (level 1 normal, 2 senior) and
 * the member video courses. Buying one orders it, pays it and asks the server how that went.
 */
public class MemberActivity extends BaseActivity<MemberPagePresenter> implements IMemberPageView, IAdvancePaymentView {
    /**
     * A second presenter beside mPresenter. This activity attaches it in initView and detaches it
     * in onDestroy itself.
     */
    private final AdvancePaymentPresenter mPayPresenter = new AdvancePaymentPresenter();
    /**
     * Set by onOrderApplySuccess and read when the payment callback queries the result. A later
     * order overwrites it, so the query always uses the most recent order.
     */
    private String mOrderId;

    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MemberActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected MemberPagePresenter getPresenter() {
        return new MemberPagePresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setToolBarTitle("会员中心");
        mPayPresenter.attachView(this);
        findViewById(R.id.tv_buy_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 1 is the normal membership; the senior button below orders level 2.
                mPresenter.orderMemberApply(1);
            }
        });
        findViewById(R.id.tv_buy_senior).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.orderMemberApply(2);
            }
        });
        // Loaded after the listeners are set, and loaded again after a paid result so the new
        // level shows.
        mPresenter.getMemberPage();
    }

    @Override
    public void onQueryDetailSuccess(MemberPageResponse page) {
        // A null page leaves every view as it was.
        if (page == null) {
            return;
        }
        // The status line that follows reads senior for level 2 and normal for any other level
        // above 0, with the end date appended. A level of 0 or less reads as not a member.
        ImageLoader.loadImage(this, page.avatar, (ImageView) findViewById(R.id.iv_member_avatar), R.drawable.img_user_pic);
        ((TextView) findViewById(R.id.tv_member_name)).setText(page.nickName);
        ((TextView) findViewById(R.id.tv_member_valid)).setText(page.level > 0
                ? (page.level == 2 ? "高级会员" : "普通会员") + "，有效期至 " + page.validDateEnd : "还不是会员");
        ((TextView) findViewById(R.id.tv_member_rule)).setText(page.rule);
        // Without memberBenefits both offers are skipped. showBenefit also skips a single null
        // offer.
        if (page.memberBenefits != null) {
            showBenefit(page.memberBenefits.normal, R.id.tv_normal_price, R.id.tv_normal_old_price, R.id.tv_normal_desc);
            showBenefit(page.memberBenefits.senior, R.id.tv_senior_price, R.id.tv_senior_old_price, R.id.tv_senior_desc);
        }
        // Without courses the grid is left untouched, keeping any adapter set by an earlier load.
        if (page.videoCourses != null) {
            ((GridView) findViewById(R.id.gv_member_video)).setAdapter(new MemberVideoItemAdapter(this, page.videoCourses));
        }
    }

    /**
     * Fills one offer's views: the promotion price, the list price struck through, and the desc
     * lines as bullets.
     */
    private void showBenefit(MemberBenefitPoJo benefit, int priceId, int oldPriceId, int descId) {
        if (benefit == null) {
            return;
        }
        ((TextView) findViewById(priceId)).setText("¥" + benefit.promotion);
        TextView oldPrice = (TextView) findViewById(oldPriceId);
        oldPrice.setText("¥" + benefit.price);
        // OR keeps the view's existing paint flags and adds strike-through. Setting it again on a
        // reload changes nothing.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each line becomes "· t\n", and the final trim drops the trailing newline. For example,
        // lines "a" and "b" give "· a\n· b".
        StringBuilder desc = new StringBuilder();
        // A null desc list leaves the description text empty.
        if (benefit.desc != null) {
            for (MemberBenefitPoJo.MemberBenefitDesc line : benefit.desc) {
                desc.append("· ").append(line.t).append('\n');
            }
        }
        ((TextView) findViewById(descId)).setText(desc.toString().trim());
    }

    @Override
    public void onOrderApplySuccess(OrderMemberApplyPoJo order) {
        // A null order does nothing, so no payment starts.
        if (order != null) {
            mOrderId = order.orderId;
            // The payment type is always Alipay here.
            mPayPresenter.orderPrePay(order.orderId, PayUtil.PAYMENT_TYPE_ALIPAY);
        }
    }

    @Override
    public void onPrePayResponse(OrderPrePayPoJo prePayPoJo) {
        // The runnable asks the server for the result of mOrderId. The server's answer, not the
        // payment SDK's, decides what the user sees.
        PayUtil.pay(this, prePayPoJo, new Runnable() {
            @Override
            public void run() {
                mPayPresenter.queryPayResult(mOrderId);
            }
        });
    }

    @Override
    public void onQueryPayResultResponse(QueryPayResultPoJo payResultPoJo) {
        // Only PAY_RESULT_PAID counts as paid. The page is then reloaded to show the new
        // membership.
        if (payResultPoJo != null && payResultPoJo.result == PayUtil.PAY_RESULT_PAID) {
            showRequestError("支付成功");
            mPresenter.getMemberPage();
        } else {
            // A null result shows a fixed message. Any other unpaid result shows the server's
            // remark.
            showRequestError(payResultPoJo == null ? "支付未完成" : payResultPoJo.remark);
        }
    }

    @Override
    protected void onDestroy() {
        // The payment presenter is detached before the base class tears the activity down.
        mPayPresenter.detachView();
        super.onDestroy();
    }
}
