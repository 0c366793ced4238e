/*
 * Renders a preview of publish content, one PublishBean per row, all under the single TYPE_ITEM
 * layout. A row shows either text alone or an image followed by optional text. With no image URL
 * the content goes to tv_content_text; otherwise the image loads and the content goes to
 * tv_content beneath it.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.PublishBean;

import java.util.List;

public class PreviewAdapter extends BaseMultiItemQuickAdapter<PublishBean, BaseViewHolder> {

    public static final int TYPE_ITEM = 1;

    /**
     * Every bean must report TYPE_ITEM from getItemType, the only type registered with a layout.
     */
    public PreviewAdapter(@Nullable List<PublishBean> data, Context mContext) {
        super(data);
        addItemType(TYPE_ITEM, R.layout.item_preview);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_ITEM: {
                String title = item.getContent();
                // Each branch sets the visibility of all three views, so a recycled row keeps none
                // from another kind of item; null or empty content hides the text in either case.
                if (TextUtils.isEmpty(item.getImgUrl())) {//图片为空
                    helper.setGone(R.id.iv_img, false);
                    helper.setGone(R.id.tv_content, false);
                    if (!TextUtils.isEmpty(title)) {
                        helper.setText(R.id.tv_content_text, title);
                        helper.setGone(R.id.tv_content_text, true);
                    } else {
                        helper.setGone(R.id.tv_content_text, false);
                    }
                } else {
                    // With an image, the standalone text view is hidden and the image view shown
                    // before the load starts.
                    helper.setGone(R.id.tv_content_text, false);
                    helper.setGone(R.id.iv_img, true);
                    ImageLoader.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_img));

                    // Text under an image is optional; an empty title hides tv_content so no blank
                    // line remains.
                    if (!TextUtils.isEmpty(title)) {
                        helper.setText(R.id.tv_content, title);
                        helper.setGone(R.id.tv_content, true);
                    } else {
                        helper.setGone(R.id.tv_content, false);
                    }
                }
            }
            break;
        }
    }
}
