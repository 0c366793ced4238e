/*
 * Drives an editable, reorderable list for composing a post: a header with two title fields, image
 * blocks with a caption, text blocks and a footer. Each bind copies a bean's text into an EditText
 * and attaches a TextWatcher that writes edits back into that bean, so the adapter's data list
 * holds the live draft. Drags start from a row's handle through the ItemTouchHelper passed in, and
 * DragViewHolder restyles the row while it is selected. Plus, delete and image clicks are
 * registered on the holder for an outside listener, and only the last row's plus area is shown.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.bean.PublishBean;
import com.seldera.huafou.module.bean.PublishHeadBean;
import com.seldera.huafou.module.bean.PublishTextBean;
import com.seldera.huafou.module.widget.OnDragVHListener;
import com.seldera.huafou.utils.InputHelper;

import java.util.List;

public class PublishAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, PublishAdapter.DragViewHolder> {
    /**
     * These values must match getItemType of the beans put in the list, because convert casts by
     * view type: 0 to PublishHeadBean, 1 to PublishBean, 2 to PublishTextBean; 3 has no bean cast.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ITEM_TEXT = 2;
    public static final int TYPE_FOOTER = 3;
    /**
     * Both drag handles ask this helper to start a drag; it has to be attached to the same
     * RecyclerView for startDrag to move a row.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Position from the latest onBindViewHolder call, overwritten on every bind and read only by
     * isLastestItem.
     */
    private int mPosition;

    public PublishAdapter(@Nullable List<MultiItemEntity> data, Context mContext, ItemTouchHelper mItemTouchHelper) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_article_publish_header);
        addItemType(TYPE_ITEM, R.layout.item_article_publish);
        addItemType(TYPE_ITEM_TEXT, R.layout.item_article_publish_text);
        addItemType(TYPE_FOOTER, R.layout.item_article_publish_footer);
        this.mItemTouchHelper = mItemTouchHelper;
        this.mContext = mContext;
    }


    /**
     * Delegates unchanged to the base adapter, which creates the DragViewHolder for the given view
     * type.
     */
    @Override
    protected DragViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    private boolean isLastestItem() {

        int itemCount = getItemCount();
        ToastUtil.showShortToast(mContext, "getItemCount():" + itemCount);
        if (mPosition == itemCount) {
            return true;
        }
        return false;
    }

    /**
     * Records the position before the base class calls convert, so mPosition already holds this
     * row's position while convert runs.
     */
    @Override
    public void onBindViewHolder(DragViewHolder holder, int position) {
        mPosition = position;
        super.onBindViewHolder(holder, position);
    }

    /**
     * Fills a row by its view type; the header, image and text cases also look up fl_plus so the
     * shared step at the end can toggle it, while the footer leaves it null.
     */
    @Override
    protected void convert(DragViewHolder viewHolder, MultiItemEntity item) {
        FrameLayout fl_plus = null;
        switch (viewHolder.getItemViewType()) {
            case TYPE_HEADER:
                // The two watchers below capture bean1, so each keeps writing into this header
                // bean for as long as it stays attached.
                PublishHeadBean bean1 = (PublishHeadBean) item;

                fl_plus = viewHolder.getView(R.id.fl_plus);
                viewHolder.addOnClickListener(R.id.iv_plus);
                EditText et_title = viewHolder.getView(R.id.et_title);
                // The tag holds the watcher added by this view's previous bind; removing it before
                // setText keeps the text being loaded from being written back into the bean the
                // recycled view showed before.
                TextWatcher tag = (TextWatcher) et_title.getTag();
                if (tag != null) {
                    et_title.removeTextChangedListener(tag);
                }
                et_title.setText(bean1.getTitle());
                tag = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each change copies the full text into the bean, so the title in the bean
                        // always equals what the field shows.
                        bean1.setTitle(s.toString());
                    }
                };
                et_title.addTextChangedListener(tag);
                // keep the watcher so it can be removed on rebind
                et_title.setTag(tag);


                // The second title field repeats the remove, set, add and tag sequence, writing
                // into title2 instead.
                EditText et_title1 = viewHolder.getView(R.id.et_title_2);
                tag = (TextWatcher) et_title1.getTag();
                if (tag != null) {
                    et_title1.removeTextChangedListener(tag);
                }
                et_title1.setText(bean1.getTitle2());
                tag = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        bean1.setTitle2(s.toString());

                    }
                };
                et_title1.addTextChangedListener(tag);
                et_title1.setTag(tag);


                break;

            case TYPE_ITEM:
                // Image blocks must be PublishBean items.
                final PublishBean bean = (PublishBean) item;

                ImageLoader.loadImage(mContext, bean.getImgUrl(),
                        (ImageView) viewHolder.getView(R.id.iv_img)
                        , R.drawable.shape_v_d8d8d8_50_2_);
                // Here the tag holds the bean itself rather than a watcher; the listener reads it
                // back on each edit to find which list element to update.
                EditText tv_content = viewHolder.getView(R.id.tv_content);
                tv_content.setTag(bean);
                tv_content.setText(bean.getContent());
                tv_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // indexOf compares with equals and returns the first match, and the
                        // caption is written into the element found at that index.
                        final PublishBean tag = (PublishBean) tv_content.getTag();
                        int adapterPosition = getData().indexOf(tag);
                        ((PublishBean) getData().get(adapterPosition)).setContent(tv_content.getText().toString());
                    }
                });

                // Delete, plus and image clicks are registered by view id; the base adapter passes
                // them to the child-click listener set from outside, which decides what each does.
                viewHolder.addOnClickListener(R.id.iv_del);
                fl_plus = viewHolder.getView(R.id.fl_plus);
                viewHolder.addOnClickListener(R.id.iv_plus);
                viewHolder.addOnClickListener(R.id.iv_img);

                // drag handle
                View imageView = viewHolder.getView(R.id.iv_menu);


                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // start dragging as soon as the handle is pressed
                            case MotionEvent.ACTION_DOWN:
                                // The ItemTouchHelper's callback must allow dragging for this row,
                                // or startDrag moves nothing.
                                mItemTouchHelper.startDrag(viewHolder);
                                break;
                        }
                        // Returning false leaves the touch unconsumed, so the handle's other touch
                        // handling still receives the event.
                        return false;
                    }
                });

                 View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mItemTouchHelper.startDrag(viewHolder);
                        return false;
                    }
                };
                break;

            case TYPE_ITEM_TEXT:
                // Text blocks must be PublishTextBean items.
                final PublishTextBean bean2 = (PublishTextBean) item;

                EditText  tv_content2 = viewHolder.getView(R.id.tv_content);
                // As in the header: the watcher of the previous bind is removed before setText, so
                // each block writes only into the bean bound now.
                tag = (TextWatcher) tv_content2.getTag();
                if (tag != null) {
                    tv_content2.removeTextChangedListener(tag);
                }
                tv_content2.setText(bean2.getContent());
                tag = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes into bean2 as captured at this bind; removing the watcher at the
                        // next bind stops these writes once the view shows another block.
                        bean2.setContent(tv_content2.getText().toString());
                    }
                };
                tv_content2.addTextChangedListener(tag);
                tv_content2.setTag(tag);

                viewHolder.addOnClickListener(R.id.iv_del);
                fl_plus = viewHolder.getView(R.id.fl_plus);
                viewHolder.addOnClickListener(R.id.iv_plus);

                // drag handle
                View imageView2 = viewHolder.getView(R.id.iv_menu);
                // Same pressed-handle drag start as in image blocks.
                imageView2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // start dragging as soon as the handle is pressed
                            case MotionEvent.ACTION_DOWN:
                                mItemTouchHelper.startDrag(viewHolder);
                                break;
                        }
                        return false;
                    }
                });

                View.OnLongClickListener onLongClickListener2 = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mItemTouchHelper.startDrag(viewHolder);
                        return false;
                    }
                };
                break;

            case TYPE_FOOTER:
                // The footer only registers its plus click and never sets fl_plus, so the
                // visibility step after the switch skips it.
                viewHolder.addOnClickListener(R.id.iv_plus);
                break;
        }
        // With 5 rows, getItemCount() - 1 is 4, so only the row at adapter position 4 shows the
        // plus area; the others use GONE and take no space.
        if (fl_plus != null) {
            // only the last row shows the plus button
            if (viewHolder.getAdapterPosition() == getItemCount() - 1) {
                fl_plus.setVisibility(View.VISIBLE);
            } else {
                fl_plus.setVisibility(View.GONE);
            }
        }

    }

    // drop focus and hide the keyboard when the title row leaves the window
    @Override
    public void onViewDetachedFromWindow(@NonNull DragViewHolder holder) {

        // Runs for every row type; getView finds no et_title outside the header layout and returns
        // null, so only the header row loses focus and closes the keyboard.
        super.onViewDetachedFromWindow(holder);

        EditText editText = holder.getView(R.id.et_title);
        if (editText != null) {
            editText.clearFocus();
            InputHelper.hideSoftInput(editText);
        }
    }

    /**
     * onItemSelected sets a stroked gray background and onItemFinish restores the plain gray one;
     * the caller of these OnDragVHListener methods decides when each runs.
     */
    public static class DragViewHolder extends BaseViewHolder implements OnDragVHListener {

        public DragViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundResource(R.drawable.shape_edit_stoke_gray);
        }

        @Override
        public void onItemFinish() {
            itemView.setBackgroundResource(R.drawable.shape_edit_gray);
        }
    }


}
