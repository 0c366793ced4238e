/*
 * Adapter for a news list that registers four item-type constants with layouts, with TYPE_VIDEO
 * reusing the artist-article layout. convert binds TYPE_ARTICLE rows by casting them to
 * HomepageListResponse.SubBean. It shows the title, author, a formatted time, the view count and a
 * cover image, and registers the delete icon for child clicks.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.utils.DateUtil;

import java.util.List;

public class NewsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;
    /**
     * Keys returned by each item's getItemType; a value with no matching addItemType call has no
     * layout.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_MY_ARTICLE = 1;
    public static final int TYPE_ARTIST_ARTICLE = 2;
    public static final int TYPE_VIDEO = 3;

    public NewsAdapter(@Nullable List<MultiItemEntity> data, Context mContext) {
        super(data);
        addItemType(TYPE_ARTICLE, R.layout.item_news);
        addItemType(TYPE_ARTIST_ARTICLE, R.layout.item_artist_article);
        addItemType(TYPE_MY_ARTICLE, R.layout.item_article);
        addItemType(TYPE_VIDEO, R.layout.item_artist_article);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_ARTICLE: {//文章
                HomepageListResponse.SubBean bean = (HomepageListResponse.SubBean) item;
                helper.setText(R.id.tv_title, bean.title);
                helper.setText(R.id.tv_author, bean.author);
                // showTime's result is preferred; when it is empty, the string from
                // switchCreateTime is shown instead, so the time line is not left blank by that
                // step.
                String time = DateUtil.showTime(DateUtil.switchCreateTime(bean.createdAt));
                helper.setText(R.id.tv_time, TextUtils.isEmpty(time) ? DateUtil.switchCreateTime(bean.createdAt) : time);
                helper.setText(R.id.tv_look,bean.viewNum+" 浏览");
                // Registering iv_del routes taps on the delete icon to the adapter's child-click
                // listener instead of the row click.
                helper.addOnClickListener(R.id.iv_del);
                ImageLoader.loadImage(mContext, bean.imgUrl, (ImageView) helper.getView(R.id.iv_img));
            }
            break;
        }
    }
}
