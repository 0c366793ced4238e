/*
 * Binds each ShareItemBean to one item_share_menu grid cell, setting its icon from the drawable id
 * and its caption from the title. ShareDialog supplies the list, and the order of that list
 * decides which position each tap reports.
 */
package com.seldera.huafou.share;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldera.huafou.R;
import com.seldera.huafou.share.bean.ShareItemBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareItemBean, BaseViewHolder> {

    private Context mContext;

    public ShareAdapter(Context context, @Nullable List<ShareItemBean> data) {
        super(R.layout.item_share_menu, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItemBean item) {
        // convert runs for each cell as it is bound or rebound, so recycled cells always show the
        // current item's icon and title.
        helper.setImageResource(R.id.iv_img, item.getDrawableId());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
