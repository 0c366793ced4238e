/*
 * Binds video list rows from NewsListPoJo.News items, showing cover image, title, author and view
 * count. The cover image is registered as a child click, so taps on it reach the host's
 * child-click listener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.pojo.NewsListPoJo;

import java.util.List;

public class FragmentVideoAdapter extends BaseQuickAdapter<NewsListPoJo.News, BaseViewHolder> {
    private Context mContext;

    public FragmentVideoAdapter(@Nullable List<NewsListPoJo.News> data, Context context) {
        super(R.layout.item_video_list_banner, data);
        mContext = context;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListPoJo.News p) {
        ImageLoader.loadImage(mContext, p.getImgUrl(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, p.gettTitle());
        helper.setText(R.id.tv_author, p.getAuthor());
        helper.setText(R.id.tv_look, p.gettDjcs() );
        helper.addOnClickListener(R.id.iv_img);
    }

}
