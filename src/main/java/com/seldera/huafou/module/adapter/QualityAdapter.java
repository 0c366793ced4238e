/*
 * Binds two card kinds in one list: type 0 shows an artwork from a QualityPoJo with title, artist,
 * price and main picture, and type 1 shows a sketch activity from a SketchBasePoJo with theme,
 * organizer, page views, time and poster.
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
import com.seldera.huafou.module.pojo.QualityPoJo;
import com.seldera.huafou.module.pojo.SketchBasePoJo;

import java.util.List;

public class QualityAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_COMMON=0;
    public static final int TYPE_BASE=1;

    /**
     * Hides the context inherited from the base adapter; convert uses this field for image
     * loading.
     */
    private Context mContext;

    public QualityAdapter(@Nullable List<MultiItemEntity> data,Context context) {
        super(data);
        addItemType(TYPE_COMMON, R.layout.item_quality_product);
        addItemType(TYPE_BASE, R.layout.item_sketch_base);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
       // Branches on the item's own getItemType, so each item's type value must match its class,
       // or the cast below throws ClassCastException.
       switch (item.getItemType()){
           case TYPE_COMMON:
               QualityPoJo qualityPoJo= (QualityPoJo) item;
               helper.setText(R.id.tv_name,qualityPoJo.getTitle());
               // The content line is always cleared, so a recycled view never keeps text from an
               // earlier row.
               helper.setText(R.id.tv_content,"");
               helper.setText(R.id.tv_author,qualityPoJo.getArtistName());
               // A yuan sign is put in front of whatever getPrice returns, so a price of 38 shows
               // as ¥38.
               helper.setText(R.id.tv_price,"¥"+qualityPoJo.getPrice());
               ImageLoader.loadImage(mContext,qualityPoJo.getMainPicture(),(ImageView)helper.getView(R.id.iv_img));

               break;

           case TYPE_BASE:
               SketchBasePoJo item1= (SketchBasePoJo) item;

               helper.setText(R.id.tv_title,item1.getSketchActivityTheme());
               helper.setText(R.id.tv_author,item1.getSketchActivityOrganizer());
               helper.setText(R.id.tv_look,item1.getPageviews()+"浏览");
               helper.setText(R.id.tv_time,item1.getSketchTime());

               ImageLoader.loadImage(mContext,item1.getSketchActivityPoster(),(ImageView)helper.getView(R.id.iv_img));
               break;
       }



    }
}
