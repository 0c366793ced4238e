/*
 * Binds feed rows from SelectListResponse.SubBean items in two layouts chosen by item type. Type 0
 * is a post card with image, title, author, relative time, like state and count, and avatar; its
 * image is either a taller fit-centered picture with a two-line title for a waterfall layout or a
 * rounded image, depending on a flag fixed when the adapter is built. Type 1 is a compact card
 * with image, title and view count. Clicks on the like area and on the type 1 image go to the
 * child-click listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.SelectListResponse;
import com.seldera.huafou.module.view.RoundImageView;
import com.seldera.huafou.utils.DateUtil;

import java.util.List;

public class SelectListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * Set once in the constructor, it decides for every type 0 row how the image is sized and
     * loaded.
     */
    private boolean mIsWaterFall;

    public SelectListAdapter(@Nullable List<MultiItemEntity> data, Context mContext, boolean isWaterFall) {
        super(data);
        addItemType(0, R.layout.item_select_other);
        addItemType(1, R.layout.item_xsjd);
        this.mContext = mContext;
        mIsWaterFall = isWaterFall;


    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 0:
                SelectListResponse.SubBean subBean = (SelectListResponse.SubBean) item;
                RoundImageView iv_img = helper.getView(R.id.iv_img);
                TextView tv_title = helper.getView(R.id.tv_title);
                // In waterfall mode the image height is set to 228 dp, converted to pixels for the
                // screen density, so every card's picture takes the same height.
                if (mIsWaterFall) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.height = Utils.dip2px(mContext, 228);
                    iv_img.setLayoutParams(layoutParams);

                    iv_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    tv_title.setLines(2);
                    tv_title.setEllipsize(TextUtils.TruncateAt.END);
                    ImageLoader.loadImage(mContext, subBean.imgUrl, iv_img, R.drawable.shape_v_d8d8d8_50_2_);

                } else {
                    ImageLoader.loadRoundImage1(mContext, subBean.imgUrl, iv_img, R.drawable.shape_v_d8d8d8_50_2_);

                }
                helper.setText(R.id.tv_title, subBean.title);
                helper.setText(R.id.tv_author, subBean.author);
                // Converts the creation time and asks for a relative form; when that comes back
                // empty, the converted time itself is shown.
                String showTime1 = DateUtil.showTime(DateUtil.switchCreateTime(subBean.createdAt));
                helper.setText(R.id.tv_time, TextUtils.isEmpty(showTime1) ? DateUtil.switchCreateTime(subBean.createdAt) : showTime1);

                ImageView iv_like = helper.getView(R.id.iv_like);
                // Both branches set an icon, so a recycled view never keeps the like state of an
                // earlier row.
                if (subBean.like) {
                    iv_like.setImageResource(R.drawable.icon_like_f);
                } else {
                    iv_like.setImageResource(R.drawable.icon_like_n);
                }
                // Appending an empty string turns the count into text; an int passed alone would
                // be taken as a string resource id.
                helper.setText(R.id.tv_like, subBean.likeNum + "");
                helper.addOnClickListener(R.id.ll_like);

                ImageLoader.loadImage(mContext, subBean.avatar, (ImageView) helper.getView(R.id.item_iv_logo), R.drawable.img_user_pic);

                break;
            case 1:
                SelectListResponse.SubBean subBean1 = (SelectListResponse.SubBean) item;
                ImageLoader.loadImage(mContext, subBean1.imgUrl, (RoundImageView) helper.getView(R.id.iv_img), R.drawable.shape_v_d8d8d8_50_2_);
                helper.setText(R.id.tv_title, subBean1.title);
                helper.setText(R.id.tv_look, subBean1.viewNum + " 浏览");
                helper.addOnClickListener(R.id.iv_img);
                break;


        }

    }
}
