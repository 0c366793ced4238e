/*
 * Binds video course cards: each item is cast to VideoCoursePoJo and shows its cover, title and
 * view count, and a click on the cover goes to the adapter's child-click listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.VideoCoursePoJo;

import java.util.List;

public class SchoolVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;

    public SchoolVideoAdapter(List<MultiItemEntity> data, Context mContext) {
        super(data);
        addItemType(0, R.layout.item_school_video);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast is unchecked, so the list must hold only VideoCoursePoJo items or binding
        // throws ClassCastException.
        VideoCoursePoJo videoCoursePoJo = (VideoCoursePoJo) item;

        ImageLoader.loadImage(mContext, videoCoursePoJo.imgUrl, (ImageView) helper.getView(R.id.iv_member_video_item_img), R.drawable.shape_v_d8d8d8_50_2_);

        helper.setText(R.id.tv_member_video_title, videoCoursePoJo.title);
        // The view count is followed by a fixed label, so 120 shows as 120观看.
        helper.setText(R.id.tv_member_video_watching_num, videoCoursePoJo.viewNum + "观看");
        helper.addOnClickListener(R.id.iv_member_video_item_img);

    }
}
