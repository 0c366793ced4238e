/*
 * Binds the user's activity entries: a cover image, the creation time, the title, and a status
 * label with its own text and color. Only one item type is registered, and each item is cast to
 * ActivitySubListResponse.SubBean.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.ActivitySubListResponse;

import java.util.List;

public class MyActiListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;

    public MyActiListAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(0, R.layout.listitem_my_activity);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        ActivitySubListResponse.SubBean content = (ActivitySubListResponse.SubBean) item;
        ImageLoader.loadImage(mContext, content.imgUrl, (ImageView) helper.getView(R.id.iv_my_activity_item_img),
                R.drawable.shape_v_d8d8d8_50_2_);
        // createdAt is shown as delivered, with no date formatting.
        helper.setText(R.id.tv_my_activity_item_time, content.createdAt);
        // Status is compared as a string with the literal first, so a null status matches nothing.
        // "0" shows 待支付 (awaiting payment), "1" shows 已完成 (completed) and "2" shows 已过期 (expired).
        // Any other value leaves the label text and color from the previous bind.
        if ("0".equals(content.status)) {
            helper.setText(R.id.tv_my_activity_item_status, "待支付");
            helper.setTextColor(R.id.tv_my_activity_item_status, Color.parseColor("#FCC000"));
        } else if ("1".equals(content.status)) {
            helper.setText(R.id.tv_my_activity_item_status, "已完成");
            helper.setTextColor(R.id.tv_my_activity_item_status, Color.parseColor("#FCC000"));
        } else if ("2".equals(content.status)) {
            helper.setText(R.id.tv_my_activity_item_status, "已过期");
            helper.setTextColor(R.id.tv_my_activity_item_status, Color.parseColor("#222222"));
        }
        helper.setText(R.id.tv_my_activity_item_name, content.title);
    }
}
