/*
 * Builds the personal page list out of four row kinds: a sign-in summary, coin-gain rows, setting
 * entries and a logout button. Each kind is registered to its own layout. convert switches on the
 * holder's view type and casts the item to the bean that kind carries. Taps are not handled here;
 * rows register child views with addOnClickListener, so the clicks go to the adapter's item-child
 * click listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.SettingBean;
import com.seldera.huafou.module.bean.SigninBean;
import com.seldera.huafou.module.pojo.ActivePearlPoJo;

import java.util.List;

public class MineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item type must match the bean that convert casts to: TYPE_SUM_TITLE goes with
     * SigninBean, TYPE_SUM_ITEM with ActivePearlPoJo and TYPE_SETTING with SettingBean.
     */
    public static final int TYPE_SUM_TITLE = 0;
    public static final int TYPE_SUM_ITEM = 1;
    public static final int TYPE_SETTING = 2;
    public static final int TYPE_LOGIN_OUT = 3;
    private Context mContext;

    public MineAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_SUM_TITLE, R.layout.item_mine_candy_title);
        addItemType(TYPE_SUM_ITEM, R.layout.item_mine_candy);
        addItemType(TYPE_SETTING, R.layout.item_mine_setting);
        addItemType(TYPE_LOGIN_OUT, R.layout.item_login_out);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_SUM_TITLE:
                SigninBean signinBean = (SigninBean) item;
                // Today's total and the overall total are shown as SigninBean returns them.
                helper.setText(R.id.tv_candy_today, signinBean.getTodayTotal());
                helper.setText(R.id.tv_candy_warehouse, signinBean.getTotal());
                // The sign-in button background shows whether sign-in is already done today; it is
                // set in both cases because rows are recycled.
                if (signinBean.isTodaySignIn()) {
                    helper.setBackgroundRes(R.id.tv_sign_in, R.drawable.shape_gray_corner);
                } else {
                    helper.setBackgroundRes(R.id.tv_sign_in, R.drawable.shape_banner_selected);
                }
                // Child clicks are registered for the two total blocks and the sign-in button.
                helper.addOnClickListener(R.id.layout_today_candy);
                helper.addOnClickListener(R.id.layout_total_candy);
                helper.addOnClickListener(R.id.tv_sign_in);
                break;
            case TYPE_SUM_ITEM:
                ActivePearlPoJo activePearlPoJo = (ActivePearlPoJo) item;
                helper.setText(R.id.tv_title, activePearlPoJo.getTitle());
                // The gain gets a plus sign in front; for example, 20 becomes "+20".
                helper.setText(R.id.tv_candy, "+" + activePearlPoJo.getGainCoins());
                helper.setText(R.id.tv_inviting, activePearlPoJo.getBtnShow());
                helper.addOnClickListener(R.id.tv_inviting);

                helper.addOnClickListener(R.id.iv_show_desc);
                // The toggle's selected state mirrors the item's isSelected flag, and the same
                // flag decides whether the note is shown.
                helper.getView(R.id.iv_show_desc).setSelected(activePearlPoJo.isSelected());

                if (activePearlPoJo.isSelected()) {
                    // In BaseViewHolder, the flag passed to setGone means visible, so a selected
                    // row shows its note and an unselected row hides it.
                    helper.setGone(R.id.tv_desc, true);
                    helper.setText(R.id.tv_desc, activePearlPoJo.getNote());
                } else {
                    helper.setGone(R.id.tv_desc, false);
                }
                break;
            case TYPE_SETTING:
                SettingBean setBean = (SettingBean) item;
                // Setting types fall into two spacing groups: the first gets no top spacer and the
                // second gets a 10 dp top spacer. Types in neither group keep the spacer heights
                // already on the view.
                switch (setBean.getType()) {
                    case 1:
                    case 4:
                    case 5:
                    case 7:
                    case 9:
                    case 11:
                    case 12:
                    case 2: {
                        // Writing the params back with setLayoutParams is what makes the view take
                        // the new height.
                        ViewGroup.LayoutParams topLayoutParams = helper.getView(R.id.view_top).getLayoutParams();
                        topLayoutParams.height = Utils.dip2px(mContext, 0);
                        helper.getView(R.id.view_top).setLayoutParams(topLayoutParams);

                        ViewGroup.LayoutParams bottonLayoutParams = helper.getView(R.id.view_bottom).getLayoutParams();
                        // Within the first group, only type 1 gets a 50 dp spacer below it; the
                        // others get 0.
                        if (setBean.getType() == 1) {
                            bottonLayoutParams.height = Utils.dip2px(mContext, 50);
                        } else {
                            bottonLayoutParams.height = Utils.dip2px(mContext, 0);
                        }
                        helper.getView(R.id.view_bottom).setLayoutParams(bottonLayoutParams);
                    }
                    break;
                    case 0:
                    case 3:
                    case 6:
                    case 8:
                    case 10:
                    case 13: {
                        ViewGroup.LayoutParams topLayoutParams = helper.getView(R.id.view_top).getLayoutParams();
                        topLayoutParams.height = Utils.dip2px(mContext, 10);
                        helper.getView(R.id.view_top).setLayoutParams(topLayoutParams);

                        ViewGroup.LayoutParams bottonLayoutParams = helper.getView(R.id.view_bottom).getLayoutParams();
                        bottonLayoutParams.height = Utils.dip2px(mContext, 0);
                        helper.getView(R.id.view_bottom).setLayoutParams(bottonLayoutParams);

                    }
                }

                // Icons are mapped per type; types 0, 3, 4 and 5 match none of these branches and
                // keep whatever background the view already had.
                if (setBean.getType() == 8) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.icon_my_homepage);
                } else if (setBean.getType() == 7) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.icon_my_draftbox);
                } else if (setBean.getType() == 6) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.icon_my_set);
                } else if (setBean.getType() == 2) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.icon_my_sharefriend);
                } else if (setBean.getType() == 1) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.icon_my_aboutus);
                } else if (setBean.getType() == 9) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.ic_my_activities);
                } else if (setBean.getType() == 10) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.ic_auth_center);
                } else if (setBean.getType() == 11) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.ic_blacklist);
                } else if (setBean.getType() == 12) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.ic_card_coupon);
                } else if (setBean.getType() == 13) {
                    helper.setBackgroundRes(R.id.tv_logo, R.drawable.gift);
                }
                helper.setText(R.id.tv_title, setBean.getTitle());
                helper.setText(R.id.tv_sub_title, setBean.getSubTitle());
                // For the badge, counts above 99 show "..." and counts from 1 to 99 show the
                // number, so 150 shows "..." and 5 shows "5"; a count of zero or below hides it.
                if (setBean.getCount() > 0) {
                    helper.setVisible(R.id.tv_count, true);
                    if (setBean.getCount() > 99) {
                        helper.setText(R.id.tv_count, "...");
                    } else {
                        helper.setText(R.id.tv_count, "" + setBean.getCount());
                    }
                } else {
                    helper.setVisible(R.id.tv_count, false);
                }
                break;
            case TYPE_LOGIN_OUT:
                // The logout row carries no data; it only registers its button for child clicks.
                helper.addOnClickListener(R.id.btn_login_out);
                break;
            default:
                break;
        }
    }
}
