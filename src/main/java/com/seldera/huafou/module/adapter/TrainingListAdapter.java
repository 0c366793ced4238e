/*
 * Binds a mixed list of training sessions and course entries. Type 0 items are
 * TrainingListResponse.SubBean and show avatar, image, title, views, description and a status
 * label; type 1 items are CourseListResponse.SubBean and show avatar, title, author, relative
 * time, a free or paid tag and a play icon for one course type. Each item's getItemType must match
 * its class, since convert casts by it.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.CourseListResponse;
import com.seldera.huafou.module.http.response.TrainingListResponse;
import com.seldera.huafou.utils.DateUtil;

import java.util.List;

public class TrainingListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context mContext;

    public TrainingListAdapter(@Nullable List<MultiItemEntity> data,Context context) {
        super(data);
        addItemType(0, R.layout.item_school);
        addItemType(1, R.layout.item_news);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()){
            case 0:
                TrainingListResponse.SubBean subBean= (TrainingListResponse.SubBean) item;
                ImageLoader.loadImage(mContext,subBean.avatar,(ImageView) helper.getView(R.id.item_iv_logo)
                        ,R.drawable.img_user_pic);
                ImageLoader.loadImage(mContext, subBean.imgUrl, (ImageView) helper.getView(R.id.iv_img),R.drawable.shape_v_d8d8d8_50_2_);
                helper.setText(R.id.tv_title, subBean.title);
                helper.setText(R.id.tv_look, subBean.viewNum + " 浏览");
                TextView textView = helper.getView(R.id.tv_status);
                // Status codes 0 to 3 map to a label and color: 0, 1 and 2 use green #15C081 and 3
                // uses gray #999999. Any other value sets nothing, so a recycled view keeps the
                // label of the row it showed before.
                switch (subBean.status){
                    case 0:
                        textView.setText("报名中");
                        textView.setTextColor(Color.parseColor("#15C081"));
                        break;
                    case 1:
                        textView.setText("报名已满");
                        textView.setTextColor(Color.parseColor("#15C081"));
                        break;
                    case 2:
                        textView.setText("研修中");
                        textView.setTextColor(Color.parseColor("#15C081"));
                        break;
                    case 3:
                        textView.setText("圆满成功");
                        textView.setTextColor(Color.parseColor("#999999"));
                        break;
                }

                helper.setText(R.id.tv_tips, subBean.description);
                helper.addOnClickListener(R.id.iv_img);
                break;
            case 1:
                CourseListResponse.SubBean subBean1= (CourseListResponse.SubBean) item;
                ImageLoader.loadImage(mContext,subBean1.avatar,(ImageView) helper.getView(R.id.item_iv_logo)
                        ,R.drawable.img_user_pic);

                helper.setText(R.id.tv_title,subBean1.title);
                helper.setText(R.id.tv_author,subBean1.author);
                // Shows the relative time when showTime returns one; if it comes back empty, the
                // converted creation time is shown as is.
                String showTime = DateUtil.showTime(DateUtil.switchCreateTime(subBean1.createdAt));
                helper.setText(R.id.tv_time,TextUtils.isEmpty(showTime)?DateUtil.switchCreateTime(subBean1.createdAt):showTime);
                // Course rows show no view count, so this line is emptied.
                helper.setText(R.id.tv_look,"");

                // tv_free is always shown and iv_del hidden; the play-icon condition reduces to
                // type == 1, so only type 1 courses show that icon.
                helper.setVisible(R.id.tv_free,true);
                helper.setGone(R.id.iv_del,false);
                helper.setGone(R.id.iv_img_play,true? subBean1.type==1:false);



                TextView textView1 = helper.getView(R.id.tv_free);
                // Status 0 shows free; every other status, not only 1, shows paid.
                if (subBean1.status == 0) {
                    textView1.setText("免费");

                } else {
                    textView1.setText("收费");

                }



                ImageLoader.loadImage(mContext, subBean1.imgUrl, (ImageView) helper.getView(R.id.iv_img),R.drawable.shape_v_d8d8d8_50_2_);



                break;
        }



    }
}
