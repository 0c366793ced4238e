/*
 * Binds one row per PearlPoJo record, showing its remark, time and amount.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.PearlPoJo;

import java.util.List;

public class CandyAdapter extends BaseQuickAdapter<PearlPoJo, BaseViewHolder> {

    private Context mContext;

    public CandyAdapter(@Nullable List<PearlPoJo> data, Context context) {
        super(R.layout.item_candy, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PearlPoJo item) {
        helper.setText(R.id.tv_reason, item.getRemark());
        helper.setText(R.id.tv_time, item.getAddTime());
        // %s uses the string form of whatever getAganPearl returns, so an amount of 5 shows as +5.
        helper.setText(R.id.tv_num, String.format("+%s", item.getAganPearl()));
    }

}
