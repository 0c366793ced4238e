/*
 * Shows a searched flash-news list in which date header rows (NewsDateBean) separate content rows
 * (FlashPoJo). For a content row it measures the brief intro with a StaticLayout at screen width
 * minus 20dp to set the text view's height. An expanded item gets its full height, and a collapsed
 * one is capped at four lines, with an expand bar shown when the text runs longer. The expand
 * state lives on each FlashPoJo, and the share and expand bars report taps through the child-click
 * listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.NewsDateBean;
import com.seldera.huafou.module.pojo.FlashPoJo;

import java.util.List;

public class NewsSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_DATE = 0;//日期
    public static final int TYPE_CONTENT = 1;//内容

    /**
     * The collapsed row is cut to this many lines.
     */
    private static final int MAX_LINES = 4;//最大显示行数
    /**
     * Overwritten on each content bind and read only within that same convert call.
     */
    private StaticLayout staticLayout;

    public NewsSearchAdapter(@Nullable List<MultiItemEntity> data, Context mContext) {
        super(data);
        addItemType(TYPE_DATE, R.layout.item_news_date);
        addItemType(TYPE_CONTENT, R.layout.item_flash);
        // mContext is not declared in this class, so this sets the field inherited from the base
        // adapter, which convert uses for the screen and dp sizes.
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type comes from the item's getItemType, so TYPE_DATE items must be
        // NewsDateBean and TYPE_CONTENT items must be FlashPoJo for the casts to hold.
        switch (helper.getItemViewType()) {
            case TYPE_DATE: {//日期
                NewsDateBean mDate = (NewsDateBean) item;
                helper.setText(R.id.tv_title, mDate.getTitle());
            }
            break;
            case TYPE_CONTENT: {//内容
                helper.addOnClickListener(R.id.ll_share);
                FlashPoJo flash = (FlashPoJo) item;
                helper.setText(R.id.tv_time, flash.getTime());

                helper.setText(R.id.tv_type, flash.getTypeName());
                helper.addOnClickListener(R.id.ll_share);
                helper.setText(R.id.tv_title, flash.gettTitle());
                TextView tvContent = (TextView) helper.getView(R.id.tv_content);
                LinearLayout llExpand = (LinearLayout) helper.getView(R.id.ll_expand);
                //展开收起逻辑
                if (!TextUtils.isEmpty(flash.getBriefIntro())) {
                    TextPaint paint = tvContent.getPaint();
                    // Measures with tv_content's own paint at screen width minus 20dp and a 1.3
                    // line-spacing multiplier; the line count only matches the TextView while its
                    // real width and spacing match these values.
                    staticLayout = new StaticLayout(flash.getBriefIntro(), paint, Utils.getScreenWidth(mContext, 1f) - Utils.dip2px(mContext, 20f),
                            Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
                    if (flash.isExpand()) {//展开
                        // Expanded height is the measured height plus 5dp of slack, and the expand
                        // bar is hidden because there is nothing left to reveal.
                        tvContent.setHeight(staticLayout.getHeight() + Utils.dip2px(mContext, 5f));
                        llExpand.setVisibility(View.GONE);
                    } else {//收起
                        // For example, a collapsed 6-line intro gets 4 × getLineHeight and a
                        // visible expand bar, while a 3-line intro gets its measured height and no
                        // bar.
                        if (staticLayout.getLineCount() > MAX_LINES) {//大于4行高度为4行高度
                            tvContent.setHeight(tvContent.getLineHeight() * MAX_LINES);
                            llExpand.setVisibility(View.VISIBLE);
                        } else {//小于4行为需要高度
                            tvContent.setHeight(staticLayout.getHeight() + Utils.dip2px(mContext, 5f));
                            llExpand.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // No fixed height left over from the text a recycled row last showed.
                    tvContent.setMinHeight(0);
                    tvContent.setMaxHeight(Integer.MAX_VALUE);
                    llExpand.setVisibility(View.GONE);
                }

                // The text is set after the height is fixed, so a collapsed row clips the lines
                // past the fourth.
                tvContent.setText(flash.getBriefIntro());
                // ll_expand taps are reported even when the bar is gone; the host flips the item's
                // expand state.
                helper.addOnClickListener(R.id.ll_expand);
            }
            break;
        }
    }
}
