/*
 * Order list adapter that maps four order states to layouts: pending payment has its own layout
 * and the three later states share item_order. convert binds TYPE_WAIT_SEND rows with literal
 * strings for the order number, name, price, quantity and express line. It also shows a delivery
 * address whose leading label is colored gray through a span.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.baselib.util.ResUtil;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;

import java.util.List;

/**
 * 订单列表
 */
public class OrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type keys that each order item's getItemType must return; each is registered with a
     * layout in the constructor.
     */
    public static final int TYPE_WAIT_PAY = 1;//待付款
    public static final int TYPE_WAIT_SEND = 2;//待发货
    public static final int TYPE_WAIT_RECEIVE = 3;//待收货
    public static final int TYPE_FINISH = 4;//已完成

    public OrderAdapter(@Nullable List<MultiItemEntity> data, Context mContext) {
        super(data);
        addItemType(TYPE_WAIT_PAY, R.layout.item_order_wait_pay);
        addItemType(TYPE_WAIT_SEND, R.layout.item_order);
        addItemType(TYPE_WAIT_RECEIVE, R.layout.item_order);
        addItemType(TYPE_FINISH, R.layout.item_order);
        // Sets the mContext field inherited from the base adapter, used by convert for image
        // loading and colors.
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_WAIT_SEND: {//待发货
                helper.setText(R.id.tv_order_no, "111111111111111111");
                helper.setText(R.id.tv_order_no, "待发货");

                // Loads a resource id rather than a URL into the product image.
                ImageLoader.loadImage(mContext, R.mipmap.ic_logo, (ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_name, "中国油画----李四");
                helper.setText(R.id.tv_price, "¥38.00");
                helper.setText(R.id.tv_num, "X 1");
                helper.setText(R.id.tv_express, "韵达: 000000000001");
                SpannableString ss = new SpannableString("配送地址 张三 130****0000 北京市北京市北京市北京市北京市北京市");
                // The span covers index 0 up to the label's length, so only the four-character
                // label turns gray and the rest keeps the view's own color.
                ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(mContext, R.color.color_font_gray)), 0, "配送地址".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_address, ss);
            }
            break;
        }
    }
}
