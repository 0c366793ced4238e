/*
 * Feeds a grid of up to six picked images, followed by an add cell while fewer than six are held.
 * The images live only in mImageItemList, which refreshUi replaces wholesale. getCount,
 * getItemViewType and getItem all read its size, so they agree on where the add cell sits. getView
 * binds each cell and stores its position in view tags, and one shared click listener reads those
 * tags back: tapping an image opens ImgScanActivity, while a tap on the add cell or on a delete
 * badge goes to ImgChooseCallback. Deleting does not touch the list itself; the list changes only
 * when refreshUi is called again.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cynetix.core.utils.ImageLoader;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.ImageItem;
import com.seldera.huafou.module.ui.shcool.ImgScanActivity;
import com.seldera.huafou.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: ImageGridView适配器
 */
public class ImgGvAdapter extends BaseAdapter {
    /**
     * View type of the trailing add cell, the one position past the last image when fewer than six
     * images are held.
     */
    private static final int ITEM_TYPE_ADD = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private Context mContext;
    /**
     * Backing images, owned by the adapter; refreshUi copies the caller's items into it rather
     * than keeping the caller's list.
     */
    private ArrayList<ImageItem> mImageItemList;
    /**
     * Receiver for add-cell taps and delete taps; it may stay null, and then those taps do
     * nothing.
     */
    private ImgChooseCallback mImgChooseCallback;

    public ImgGvAdapter(Context context) {
        this.mContext = context;
        mImageItemList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Six is the cap: below it, one extra slot is counted for the add cell. For example, 3
        // images give a count of 4, while 6 images give 6 and the add cell disappears.
        if (mImageItemList.size() < 6) {
            return mImageItemList.size() + 1;
        } else {
            return mImageItemList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // A position past the last image can only be the add cell and yields null; the click
        // listener uses that null to tell the add cell from an image.
        if (position <= mImageItemList.size() - 1) {
            return mImageItemList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the grid recycle image cells and the add cell separately, even though both
        // inflate the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell exists only below six images and always sits at index size; with 3 images,
        // position 3 is ADD and positions 0 to 2 are NORMAL.
        if (mImageItemList.size() < 6) {
            if (position == mImageItemList.size()) {
                return ITEM_TYPE_ADD;
            } else {
                return ITEM_TYPE_NORMAL;
            }
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_NORMAL: {
                ViewHolder viewHolder;
                if (null == convertView) {
                    convertView = LayoutInflater.from(mContext)
                            .inflate(R.layout.griditem_comment_img, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.imgIv = convertView.findViewById(R.id.iv_comment_item_img);
                    viewHolder.delIv = convertView.findViewById(R.id.iv_comment_item_del);

                    viewHolder.imgIv.setOnClickListener(mClickListener);
                    viewHolder.delIv.setOnClickListener(mClickListener);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Positions are written on every bind, not only on inflate, because a recycled
                // cell may now stand at a different index. The image view keeps its position under
                // a keyed tag while the delete view uses the plain tag, and the listener reads
                // each back the same way.
                viewHolder.imgIv.setTag(R.id.iv_comment_item_img, position);
                viewHolder.delIv.setTag(position);

                ImageItem item = (ImageItem) getItem(position);
                // Padding, scale type and delete visibility are all set here because the add
                // branch sets them differently; a normal cell shows the cropped image with its
                // delete badge.
                viewHolder.imgIv.setPadding(0, 0, 0, 0);
                viewHolder.imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.delIv.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, item.localPath, viewHolder.imgIv, R.drawable.shape_d8d8d8_50_2);
            }
            break;

            case ITEM_TYPE_ADD: {
                ViewHolder viewHolder;
                if (null == convertView) {
                    convertView = LayoutInflater.from(mContext)
                            .inflate(R.layout.griditem_comment_img, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.imgIv = convertView.findViewById(R.id.iv_comment_item_img);
                    viewHolder.delIv = convertView.findViewById(R.id.iv_comment_item_del);

                    viewHolder.imgIv.setOnClickListener(mClickListener);
                    viewHolder.delIv.setOnClickListener(mClickListener);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.imgIv.setTag(R.id.iv_comment_item_img, position);
                viewHolder.delIv.setTag(position);
                // The add cell hides the delete badge and shows a fixed icon, inset by 24 dp on
                // every side, instead of loading a picture.
                viewHolder.delIv.setVisibility(View.GONE);
                viewHolder.imgIv.setScaleType(ImageView.ScaleType.FIT_XY);
                int padding = Utils.dip2px(mContext, 24);
                viewHolder.imgIv.setPadding(padding, padding, padding, padding);
                viewHolder.imgIv.setImageResource(R.drawable.icon_post_add_white);
            }
            break;
            default:
                break;
        }
        return convertView;
    }

    public void setImgChooseCallback(ImgChooseCallback imgChooseCallback) {
        this.mImgChooseCallback = imgChooseCallback;
    }

    /**
     * Replaces the whole list and redraws the grid; input that ListUtil treats as empty leaves
     * only the add cell.
     */
    public void refreshUi(List<ImageItem> itemData) {
        mImageItemList.clear();
        if (!ListUtil.isEmpty(itemData)) {
            mImageItemList.addAll(itemData);
        }
        notifyDataSetChanged();
    }

    private class ViewHolder {
        public ImageView imgIv;
        public ImageView delIv;
    }

    /**
     * Shared by the image and delete views of every cell; the clicked view's id picks the branch,
     * and its tag gives the position set at bind time.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_comment_item_img:
                    int position = (int) v.getTag(R.id.iv_comment_item_img);
                    ImageItem item = (ImageItem) getItem(position);
                    // A non-null item means a real image, so the viewer receives the tapped index
                    // as "position" and the whole list as "data".
                    if (item != null) {
                        Intent intent = new Intent(mContext, ImgScanActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("data", mImageItemList);
                        mContext.startActivity(intent);
                    } else {
                        // A null item means the add cell, so picking new images is left to the
                        // callback.
                        if (mImgChooseCallback != null) {
                            mImgChooseCallback.onImageChoose();
                        }
                    }
                    break;
                case R.id.iv_comment_item_del:
                    int position2 = (int) v.getTag();
                    item = (ImageItem) getItem(position2);
                    // The add cell's badge is hidden, but this check still ignores any delete tap
                    // whose position holds no image.
                    if (item == null) {
                        return;
                    }
                    if (mImgChooseCallback != null) {
                        // Only the index is reported; the grid changes only after the receiver
                        // calls refreshUi with the new list.
                        mImgChooseCallback.onDelImg(position2);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
