/*
 * Fills rows of one view type, 0, with the same fixed logo, product title, price and quantity,
 * whatever the bound item holds; the item's own data is never read.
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

public class ProductAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * The context goes into the field inherited from the base adapter, which convert passes to the
     * image loader; only type 0 has a layout registered here.
     */
    public ProductAdapter(@Nullable List<MultiItemEntity> data,Context context) {
        super(data);
        addItemType(0, R.layout.item_product);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Only view type 0 is filled; rows of any other type fall through and keep their views as
        // inflated.
        switch (helper.getItemViewType()){
            case 0:
                ImageLoader.loadImage(mContext,R.mipmap.ic_logo,(ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_name,"中国油画----戴士和");
                helper.setText(R.id.tv_price,"¥38.00");
                helper.setText(R.id.tv_num,"X 1");

                break;
        }

    }
}
