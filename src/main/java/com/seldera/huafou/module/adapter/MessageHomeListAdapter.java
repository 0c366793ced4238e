/*
 * Binds the message home list, one row per message group, with a title, a description, an unread
 * dot and an icon chosen from the content type. Rows come from MessageHomeItemPoJo items under a
 * single registered item type.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.MessageHomeItemPoJo;

import java.util.List;

public class MessageHomeListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;

    public MessageHomeListAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(0, R.layout.listitem_message_home);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        MessageHomeItemPoJo messageItem = (MessageHomeItemPoJo) item;
        // A row with null content shows no text and no unread dot.
        if (messageItem.content == null) {
            helper.setText(R.id.tv_message_home_item_title, "");
            helper.setText(R.id.tv_message_home_item_desc, "");
            helper.setVisible(R.id.view_message_home_item_unread, false);
            return;
        }
        // Title and description come from content, while the unread dot follows hasUnRead on the
        // item itself.
        helper.setText(R.id.tv_message_home_item_title, messageItem.content.title);
        helper.setText(R.id.tv_message_home_item_desc, messageItem.content.desc);
        helper.setVisible(R.id.view_message_home_item_unread, messageItem.hasUnRead);
        // Types 0, 1 and 2 each pick their own icon; any other type leaves the icon as the layout
        // or an earlier bind set it.
        if (0 == messageItem.content.type) {
            helper.setImageResource(R.id.iv_message_home_item, R.drawable.icon_mes_system);
        } else if (1 == messageItem.content.type) {
            helper.setImageResource(R.id.iv_message_home_item, R.drawable.icon_mes_activities);
        } else if (2 == messageItem.content.type) {
            helper.setImageResource(R.id.iv_message_home_item, R.drawable.icon_mes_comment);
        }
    }
}
