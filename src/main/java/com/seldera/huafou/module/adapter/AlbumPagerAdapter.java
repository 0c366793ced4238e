/*
 * Pages through a list of ImageItem entries, building one zoomable PhotoView per page that shows
 * the item's local path through ImageLoader. instantiateItem creates a page and adds it to the
 * container, and destroyItem removes it again; the view itself serves as the page key. updateData
 * replaces the whole list and notifies the pager, and because getItemPosition reports
 * POSITION_NONE, the pager then rebuilds every page rather than reusing old ones.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.module.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 相册预览Adapter
 */

public class AlbumPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageItem> mImageItemList;

    public AlbumPagerAdapter(Context context) {
        mContext = context;
        mImageItemList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mImageItemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getAdapterView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public ImageItem getImageItem(int position) {
        // A position past the end returns null rather than throwing: on a three-item list,
        // position 3 fails size() >= 4.
        if (null != mImageItemList && mImageItemList.size() >= position + 1) {
            return mImageItemList.get(position);
        } else {
            return null;
        }
    }

    /**
     * The parent argument is not read; instantiateItem adds the returned view to the container.
     */
    public View getAdapterView(View parent, int position) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        String path = mImageItemList.get(position).localPath;
        ImageLoader.loadImage(mContext, path, photoView);
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes notifyDataSetChanged rebuild all live pages, so a
        // replaced list is never shown through stale views.
        return POSITION_NONE;
    }

    /**
     * @param list
     * @note 更新状态
     */
    public void updateData(List<ImageItem> list) {
        // A null or empty list leaves the adapter with no pages, but the pager is still notified.
        mImageItemList.clear();
        if (null != list && list.size() > 0) {
            mImageItemList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
