/*
 * Binds the message entries of one category into a list through BaseMultiItemQuickAdapter, using a
 * single item type and layout. Each row shows a title and a formatted time. It shows or hides its
 * image and its description depending on whether those fields are empty, and the last row gets
 * extra bottom padding.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.core.utils.ImageLoader;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.MessageCategoryResponse;
import com.seldera.huafou.utils.DateUtil;

import java.util.List;

public class MessageCategoryListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;

    public MessageCategoryListAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        // Only type 0 is registered, so every item must report item type 0 and must be a
        // MessageCategoryResponse.SubBean, which convert casts to.
        addItemType(0, R.layout.listitem_message_category);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        MessageCategoryResponse.SubBean messageItem = (MessageCategoryResponse.SubBean) item;
        helper.setText(R.id.tv_message_category_title, messageItem.title);
        helper.setText(R.id.tv_message_category_time,
                DateUtil.switchCreateTimeWithFormat(messageItem.createdAt, "yyyy-MM-dd HH:mm:ss"));
        // Visibility is set in both branches because rows are recycled: a row that last showed an
        // image must hide it when the new entry has none.
        if (!TextUtils.isEmpty(messageItem.imgUrl)) {
            helper.getView(R.id.iv_message_category_item).setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, messageItem.imgUrl,
                    (ImageView) helper.getView(R.id.iv_message_category_item), R.drawable.shape_v_f6f6f6_8);
        } else {
            helper.getView(R.id.iv_message_category_item).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(messageItem.desc)) {
            helper.getView(R.id.tv_message_category_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_message_category_desc, messageItem.desc);
        } else {
            helper.getView(R.id.tv_message_category_desc).setVisibility(View.GONE);
        }

        // Both paddings are computed from the application context, not from the context passed to
        // the constructor.
        int padding16 = Utils.dip2px(GlobalAppContext.getApplicationContext(), 16);
        int padding10 = Utils.dip2px(GlobalAppContext.getApplicationContext(), 10);
        // Only the last row gets 16 dp at the bottom; with 5 entries, position 4 gets (16, 10, 16,
        // 16) and positions 0 to 3 get (16, 10, 16, 0).
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.itemView.setPadding(padding16, padding10, padding16, padding16);
        } else {
            helper.itemView.setPadding(padding16, padding10, padding16, 0);
        }
    }
}
