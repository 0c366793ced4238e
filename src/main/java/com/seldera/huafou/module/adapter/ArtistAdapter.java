/*
 * Binds a mixed list of a header row showing a count and artist rows showing avatar, name, view
 * count and a short text. convert casts by view type, so a type 0 item must be an ArtistHeadBean
 * and a type 1 item an ArtistPoJo. When order display is on, each artist row shows a rank badge
 * derived from its adapter position. setShowOrder toggles that only for rows bound afterwards.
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
import com.seldera.huafou.module.bean.ArtistHeadBean;
import com.seldera.huafou.module.pojo.ArtistPoJo;

import java.util.List;

public class ArtistAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Rank badges are shown unless setShowOrder(false) is called.
     */
    private boolean isShowOrder = true;

    public ArtistAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_artist_head);
        addItemType(TYPE_ITEM, R.layout.item_artist);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_HEAD:
                helper.setText(R.id.tv_num, ((ArtistHeadBean) item).getNum()+"");
                break;
            case TYPE_ITEM:
                ArtistPoJo p = (ArtistPoJo) item;
                // An artist with no user gets an empty avatar path and an empty name.
                ImageLoader.loadImage(mContext, p.getUser() == null ? "" : p.getUser().getAvatar(), (ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_name, p.getUser() == null ? "" : p.getUser().getName());
                helper.setText(R.id.tv_read_num, p.getViewNum() + " 浏览量");
                helper.setText(R.id.tv_brief, p.getTaSay());
                if (isShowOrder) {
                    // setGone takes a visible flag, so true shows the badge here and false in the
                    // else branch hides it.
                    helper.setGone(R.id.tv_order, true);
                    // The text is adapter position minus one, while the colour uses position minus
                    // two. Position 2 reads 1 on red, 3 reads 2 on shape_origin_circle, and 4
                    // onward are yellow. Position 1 would read 0 on yellow.
                    helper.setText(R.id.tv_order, (helper.getAdapterPosition() - 1) + "");
                    switch (helper.getAdapterPosition() - 2) {
                        case 0:
                            helper.setBackgroundRes(R.id.tv_order, R.drawable.shape_red_circle);
                            break;
                        case 1:
                            helper.setBackgroundRes(R.id.tv_order, R.drawable.shape_origin_circle);
                            break;
                        default:
                            helper.setBackgroundRes(R.id.tv_order, R.drawable.shape_yellow_circle);
                            break;
                    }
                } else {
                    helper.setGone(R.id.tv_order, false);
                }
                break;
            default:
                break;
        }

    }

    public void setShowOrder(boolean showOrder) {
        isShowOrder = showOrder;
    }
}
