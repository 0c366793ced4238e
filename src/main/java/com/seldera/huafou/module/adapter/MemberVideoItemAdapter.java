/*
 * Shows a list of member video courses, each row with a cover image, a title and a view count.
 * Tapping the cover opens ArticleDetailWebViewActivity for that course. Rows are built from the
 * list passed at construction, which the adapter keeps by reference and reads on every call.
 */
package com.seldera.huafou.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.VideoCoursePoJo;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 会员视频适配器
 */
public class MemberVideoItemAdapter extends BaseAdapter {
    private List<VideoCoursePoJo> mDataList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MemberVideoItemAdapter(Context context, List<VideoCoursePoJo> dataList) {
        // A null list becomes an empty one, so getCount and getView never need a null check.
        mDataList = dataList == null ? new ArrayList<VideoCoursePoJo>() : dataList;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check here; the caller must pass a position below getCount.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Each new row is inflated without a parent and gets a ViewHolder in its tag, so
            // recycled rows skip the findViewById lookups.
            view = mLayoutInflater.inflate(R.layout.listitem_member_video, null);
            holder.imgIv = view.findViewById(R.id.iv_member_video_item_img);
            holder.playIv = view.findViewById(R.id.iv_member_video_item_play);
            holder.titleTv = view.findViewById(R.id.tv_member_video_title);
            holder.watchNumTv = view.findViewById(R.id.tv_member_video_watching_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final VideoCoursePoJo videoCourse = mDataList.get(position);
        ImageLoader.loadImage(mContext, videoCourse.imgUrl,
                holder.imgIv, R.drawable.shape_v_d8d8d8_50_2_);
        holder.titleTv.setText(videoCourse.title);
        // The view count is followed by the suffix 观看 ("views"); for example, a viewNum of 120
        // shows "120观看".
        holder.watchNumTv.setText(videoCourse.viewNum + "观看");

        // A new listener is set on every bind so that it holds this position's course; otherwise a
        // recycled row would open the course it showed before. The context is cast to Activity
        // here, so the adapter must be built with an Activity.
        holder.imgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailWebViewActivity.runActivityOther((Activity) mContext, videoCourse.resourceId,
                        videoCourse.detailUrl, videoCourse.title, videoCourse.title, videoCourse.imgUrl);
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView imgIv;
        ImageView playIv;
        TextView titleTv;
        TextView watchNumTv;
    }
}
