/*
 * Binds user search results from UserCycleListResponse.SubBean items: avatar, nickname and
 * popularity count, plus a follow button whose text and background follow the item's hasFocus
 * flag. The button is a child click, so the host does the following or unfollowing. For the label
 * to change, the host has to update hasFocus and rebind the row.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.UserCycleListResponse;

import java.util.List;

/**
 * 搜索全圈运营列表适配器
 */

public class FragmentSearchUserAdapter extends BaseQuickAdapter<UserCycleListResponse.SubBean,BaseViewHolder>{
    private Context mContext;

    public FragmentSearchUserAdapter(@Nullable List<UserCycleListResponse.SubBean> data, Context context) {
        super(R.layout.item_fragment_search_user, data);
        mContext = context;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCycleListResponse.SubBean p) {
        ImageLoader.loadImage(mContext, p.avatar,
                (ImageView) helper.getView(R.id.item_iv_logo),R.drawable.shape_v_d8d8d8_50_2_);
        helper.setText(R.id.tv_author, p.nickName);
        helper.setText(R.id.tv_look, p.viewNum + " 人气");
        TextView tv_title = helper.getView(R.id.tv_title);
        // Both branches set text and background, so a recycled row never keeps the previous item's
        // follow state.
        if (p.hasFocus){
            tv_title.setText("已关注");
            tv_title.setBackgroundResource(R.drawable.shape_979797_16);
        }else {
            tv_title.setText("关注");
            tv_title.setBackgroundResource(R.drawable.shape_ffdb24_16);
        }
        helper.addOnClickListener(R.id.tv_title);
    }

}
