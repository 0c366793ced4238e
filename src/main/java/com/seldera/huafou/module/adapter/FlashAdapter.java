/*
 * Binds a news flash timeline that mixes date header rows (NewsDateBean) and content rows
 * (FlashPoJo). Content rows show time, type, title and brief text. Text longer than four lines is
 * collapsed behind an expand control unless the item is marked expanded. The line count is known
 * only after layout, so binding sets the full text first and leaves the collapse decision to a
 * one-shot pre-draw listener. Share and expand taps are raised as child clicks for the host.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.NewsDateBean;
import com.seldera.huafou.module.pojo.FlashPoJo;

import java.util.List;

public class FlashAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_DATE = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Brief text with more lines than this is cut to this many lines, and the expand control is
     * shown.
     */
    private static final int MAX_LINES = 4;
    private StaticLayout staticLayout;

    public FlashAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_DATE, R.layout.item_news_date);
        addItemType(TYPE_CONTENT, R.layout.item_news_content);
        mContext = context;
    }

    /**
     * 注意，此方法会被频繁调用
     *
     * @param viewHolder
     * @param item
     */
    @Override
    protected void convert(final BaseViewHolder viewHolder, MultiItemEntity item) {
        // Other view types are left unbound; the content case has no break, but it is the last
        // case.
        switch (viewHolder.getItemViewType()) {
            case TYPE_DATE:
                NewsDateBean d = (NewsDateBean) item;
                viewHolder.setText(R.id.tv_title, d.getTitle());
                break;
            case TYPE_CONTENT:
                viewHolder.addOnClickListener(R.id.ll_share);
                final FlashPoJo flashPoJo = (FlashPoJo) item;
                viewHolder.setText(R.id.tv_time, flashPoJo.getTime());
                viewHolder.setText(R.id.tv_type, flashPoJo.getTypeName());
                viewHolder.addOnClickListener(R.id.ll_share);
                viewHolder.setText(R.id.tv_title, flashPoJo.gettTitle());
                final TextView contentTv = (TextView) viewHolder.getView(R.id.tv_content);
                final LinearLayout expandLl = (LinearLayout) viewHolder.getView(R.id.ll_expand);
                if (!TextUtils.isEmpty(flashPoJo.getBriefIntro())) {
                    // line count is only known once the text has been laid out
                    viewHolder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself on its first run, so each bind measures
                            // once; returning true lets that frame draw.
                            viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (flashPoJo.isExpand()) {
                                // An expanded item shows every line and no expand control.
                                contentTv.setMaxLines(Integer.MAX_VALUE);
                                expandLl.setVisibility(View.GONE);
                            } else {
                                // With 6 laid-out lines, 6 > 4, so the text is cut to 4 lines and
                                // the control is shown; 3 lines leave the control hidden.
                                if (contentTv.getLineCount() > MAX_LINES) {
                                    contentTv.setMaxLines(MAX_LINES);
                                    expandLl.setVisibility(View.VISIBLE);
                                } else {
                                    expandLl.setVisibility(View.GONE);
                                }
                            }

                            return true;
                        }
                    });
                } else {
                    // With no brief text there is nothing to collapse, so the expand control is
                    // hidden at once.
                    expandLl.setVisibility(View.GONE);
                }
                // A recycled row may still carry the cap of its last item, which would cap the count.
                contentTv.setMaxLines(Integer.MAX_VALUE);
                // The text set here, uncapped, is what the pre-draw callback measures when it
                // reads the line count.
                contentTv.setText(flashPoJo.getBriefIntro());
                viewHolder.addOnClickListener(R.id.ll_expand);

        }
    }
}
