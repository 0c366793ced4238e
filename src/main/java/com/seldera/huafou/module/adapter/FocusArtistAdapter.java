/*
 * Binds followed-artist rows from ArtistPoJo items and loads only the user's avatar into the image
 * view. An item with no user gets an empty path. Only TYPE_ITEM is registered, so an item must
 * report type 1 for its row to use the focus layout.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.ArtistPoJo;

import java.util.List;

public class FocusArtistAdapter extends BaseMultiItemQuickAdapter<ArtistPoJo, BaseViewHolder> {

    public static final int TYPE_ITEM = 1;

    public FocusArtistAdapter(@Nullable List<ArtistPoJo> data, Context context) {
        super(data);
        addItemType(TYPE_ITEM, R.layout.item_artist_focus);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistPoJo item) {
        switch (helper.getItemViewType()) {
            case TYPE_ITEM:
                ImageLoader.loadImage(mContext, item.getUser() == null ? "" : item.getUser().getAvatar(), (ImageView) helper.getView(R.id.iv_img));
                break;
            // Rows of any other view type bind nothing.
            default:
                break;
        }
    }
}
