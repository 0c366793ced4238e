/*
 * Binds coupon rows in a card list, where every item is cast to MyCardSubListResponse.SubBean and
 * shown with the single layout registered as type 0. convert fills in the title, amount, detail
 * and end date. It then picks the icon alpha, status mark, background and one text color from the
 * bean's status, and applies that color to all four text views last.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.MyCardSubListResponse;
import com.seldera.huafou.utils.DateUtil;

import java.util.List;

public class MyCardListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;

    /**
     * Only item type 0 is registered, so every entity in data must report type 0 and be a SubBean,
     * or the cast in convert fails.
     */
    public MyCardListAdapter(@Nullable List<MultiItemEntity> data, Context mContext) {
        super(data);
        addItemType(0, R.layout.list_item_mycard);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        MyCardSubListResponse.SubBean bean = (MyCardSubListResponse.SubBean) item;
        helper.setText(R.id.tv_title, "写生啦·抵用券");
        helper.setText(R.id.tv_amount, "¥ " + bean.amount);
        helper.setText(R.id.tv_detail, bean.detail);
        helper.setText(R.id.tv_endtime, "有效期至 " + DateUtil.switchCreateTime2(bean.validEnded));
        // Starts as the unused-coupon color, so a status other than 0, 1 or 2 still ends with dark
        // text; the icon, mark and background are not touched in that case.
        int defaultColor = mContext.getResources().getColor(R.color.color_222222);
        if (bean.status == 1) {//过期
            // Expired (1) and used (2) differ only in the mark drawable; both dim the icon to 70%
            // and switch to the gray background and gray text.
            helper.setAlpha(R.id.iv_icon, 0.7F);
            helper.setVisible(R.id.iv_status, true);
            helper.setImageResource(R.id.iv_status, R.drawable.icon_mark_expire);
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.img_coupon_bg_gray);
            defaultColor = mContext.getResources().getColor(R.color.color_666666);
        } else if (bean.status == 2) {//已使用
            helper.setAlpha(R.id.iv_icon, 0.7F);
            helper.setVisible(R.id.iv_status, true);
            helper.setImageResource(R.id.iv_status, R.drawable.icon_mark_used);
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.img_coupon_bg_gray);
            defaultColor = mContext.getResources().getColor(R.color.color_666666);
        } else if (bean.status == 0) {//未使用
            // The unused branch resets alpha, mark visibility and background that the other
            // branches change, so a recycled row from an expired or used coupon is restored.
            helper.setAlpha(R.id.iv_icon, 1);
            helper.setVisible(R.id.iv_status, false);
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.img_coupon_bg_yellow);
            defaultColor = mContext.getResources().getColor(R.color.color_222222);
        }

        // Set after the branches so the four text views always share the color chosen for the
        // status.
        helper.setTextColor(R.id.tv_title, defaultColor);
        helper.setTextColor(R.id.tv_amount, defaultColor);
        helper.setTextColor(R.id.tv_detail, defaultColor);
        helper.setTextColor(R.id.tv_endtime, defaultColor);
    }
}
