/*
 * Binds blocked-user rows from BlackListResponse.SubBean items, showing avatar, nickname and
 * introduction, with icon_head passed to the image loader. The cancel button is registered as a
 * child click, so the hosting screen handles it through the adapter's child-click listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.BlackListResponse;

import java.util.List;

public class BlackListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context mContext;

    public BlackListAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        // Only item type 0 is registered, so every item must report type 0 and be a SubBean for
        // the cast in convert.
        addItemType(0, R.layout.item_black);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        BlackListResponse.SubBean sub = (BlackListResponse.SubBean) item;
        ImageLoader.loadImage(mContext, sub.avatar, (ImageView) helper.getView(R.id.riv_black_item_avatar), R.drawable.icon_head);
        helper.setText(R.id.tv_black_item_nickname, sub.nickName);
        helper.setText(R.id.tv_black_item_introduction, sub.introduction);
        helper.addOnClickListener(R.id.btn_black_item_cancel);
    }
}
