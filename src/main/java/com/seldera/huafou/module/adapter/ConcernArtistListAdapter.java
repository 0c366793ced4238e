/*
 * Feeds a ListView of artists. Each row shows avatar, nickname, a popularity count and a follow
 * button whose label and background depend on whether the artist's id is in a local followed list.
 * Tapping the button asks ConcernPresenter to add or delete the follow. The adapter's own state
 * changes only when addFocus or removeFocus is called later, which update the list and redraw.
 * refreshUi replaces the rows without notifying, so its caller has to trigger the redraw.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.HomepageConcernResponse;
import com.seldera.huafou.module.presenter.ConcernPresenter;
import com.seldera.huafou.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ConcernArtistListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ConcernPresenter mPresenter;

    private List<HomepageConcernResponse.SubArtistBean> mDatas;
    /**
     * Followed ids are held as decimal strings, so every lookup converts the int userId the same
     * way; 42 becomes "42".
     */
    private List<String> mFollowedList;


    public ConcernArtistListAdapter(Context context, ConcernPresenter presenter) {
        mContext = context;
        mDatas = new ArrayList<>();
        mFollowedList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
        mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View viewContent = view;
        ViewHolder holder;
        // Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
        // stored in its tag.
        if (viewContent == null) {
            holder = new ViewHolder();
            viewContent = mLayoutInflater.inflate(R.layout.listitem_concern_artist, null);
            holder.avatarIv = (ImageView) viewContent.findViewById(R.id.iv_concern_artist_item_avatar);
            holder.nameTv = (TextView) viewContent.findViewById(R.id.tv_concern_artist_item_name);
            holder.countTv = (TextView) viewContent.findViewById(R.id.tv_concern_artist_item_fans);
            holder.followTv = (TextView) viewContent.findViewById(R.id.tv_concern_artist_item_follow);
            viewContent.setTag(holder);
        } else {
            holder = (ViewHolder) viewContent.getTag();
        }
        // Declared final so the click listener below can capture this row's artist.
        final HomepageConcernResponse.SubArtistBean artistBean = mDatas.get(position);

        ImageLoader.loadImage(mContext, artistBean.avatar, holder.avatarIv);
        holder.nameTv.setText(artistBean.nickName);
        holder.countTv.setText(artistBean.fanNum + " 人气");
        if (mFollowedList.contains(artistBean.userId + "")) {
            holder.followTv.setText("已关注");
            holder.followTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_cc_50));
        } else {
            holder.followTv.setText("关注");
            holder.followTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ffdb24_50));
        }
        // A new listener is set on each bind, so a recycled row acts on its current artist, not
        // the one it showed before.
        holder.followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Membership is checked at tap time, so the choice between delete and add follows
                // the list as it is now, even if the row has not been redrawn.
                if (mFollowedList.contains(artistBean.userId + "")) {
                    mPresenter.delUserFollow(artistBean.userId);
                } else {
                    mPresenter.addUserFollow(artistBean.userId);
                }
            }
        });
        return viewContent;
    }

    public void refreshUi(List<HomepageConcernResponse.SubArtistBean> artistList) {
        mDatas.clear();
        // A null or empty list leaves no rows, and nothing is notified here.
        if (!ListUtil.isEmpty(artistList)) {
            mDatas.addAll(artistList);
        }
    }

    public void addFocus(int artistId) {
        // Duplicates are not checked; an id added twice needs two removals before its row shows as
        // unfollowed.
        mFollowedList.add(artistId + "");
        notifyDataSetChanged();
    }

    public void removeFocus(int artistId) {
        // The argument is a String, so this removes the first matching element rather than an
        // index.
        mFollowedList.remove(artistId + "");
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView avatarIv;
        TextView nameTv;
        TextView countTv;
        TextView followTv;
    }
}
