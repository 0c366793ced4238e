/*
 * Binds one fixed layout per VideoPoJo: cover image, title, source, brief and a read-count line,
 * with clicks on the detail area passed to the child-click listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.VideoPoJo;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoPoJo, BaseViewHolder> {

    /**
     * Hides the context inherited from the base adapter; convert passes this field to the image
     * loader.
     */
    private Context mContext;

    public VideoAdapter(@Nullable List<VideoPoJo> data, Context mContext) {
        super(R.layout.item_video, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoPoJo item) {
        ImageLoader.loadImage(mContext, item.getFaceImgUrl(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_from, item.getFrom());
        helper.setText(R.id.tv_brief, item.getBriefIntro());
        // The count follows a fixed label, so 256 reads as 阅读数: 256.
        helper.setText(R.id.tv_view_num, "阅读数: " + item.getViewNum());
        helper.addOnClickListener(R.id.ll_detail);
    }
}
