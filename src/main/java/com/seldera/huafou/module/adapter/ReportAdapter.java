/*
 * Shows complaint reasons, one row per ComplainReasonResp with its description in the title view;
 * convert does not read the stored context.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.request.ComplainReasonResp;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ComplainReasonResp,BaseViewHolder> {

    private Context mContext;

    public ReportAdapter(Context context, @Nullable List<ComplainReasonResp> data) {
        // One layout serves every row, so no view-type mapping is needed.
        super(R.layout.item_report,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainReasonResp item) {
        helper.setText(R.id.tv_title,item.getDesc());
    }
}
