/*
 * Binds cart rows of item type 0 with fixed content: the app logo, a set title, price and quantity
 * text. None of the item's own fields are read.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;

import java.util.List;

public class CartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public CartAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(0, R.layout.item_cart);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Rows of any other view type are left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                // Passes a drawable resource id to the loader instead of a URL.
                ImageLoader.loadImage(mContext, R.mipmap.ic_logo, (ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_name, "中国油画----戴士和");
                helper.setText(R.id.tv_price, "¥38.00");
                helper.setText(R.id.tv_num, "X 1");
                break;
            default:
                break;
        }

    }
}
