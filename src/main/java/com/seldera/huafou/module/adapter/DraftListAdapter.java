/*
 * Binds draft article rows of item type 0 into the shared news item layout, each item being a
 * DraftListResponse.SubBean. Each row shows the image, title and view count. It reveals the
 * edit/delete bar and hides the author block and the delete icon. Edit and delete are registered
 * as child clicks for the host to handle.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.DraftListResponse;

import java.util.List;

public class DraftListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context mContext;

    public DraftListAdapter(@Nullable List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(0, R.layout.item_news);
        mContext = context;
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Items of any other type are left unbound.
        if (item.getItemType() == 0) {
            DraftListResponse.SubBean p = (DraftListResponse.SubBean) item;
            ImageLoader.loadImage(mContext, p.imgUrl,
                    (ImageView) helper.getView(R.id.iv_img),R.drawable.shape_v_d8d8d8_50_2_);
            helper.setText(R.id.tv_title, p.title);
            helper.setText(R.id.tv_look, p.viewNum + " 浏览");
            TextView tv_status = helper.getView(R.id.tv_status);
            // setGone takes a visible flag: true shows the edit/delete bar, and false hides the
            // author block and the delete icon.
            helper.setGone(R.id.rl_edit_delete, true);
            helper.setGone(R.id.rl_auther,false);
            helper.setGone(R.id.iv_del,false);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }
}
