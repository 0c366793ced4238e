/*
 * Connects a RecyclerView's ItemTouchHelper to two listeners. Each step of a drag passes the
 * dragged row's and the target's adapter positions to the OnItemMoveListener. Holders that
 * implement OnDragVHListener are told when they are picked up and when they are dropped. After the
 * drop, onItemMoveFinish is called once.
 */
package com.seldera.huafou.module.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Rows move up and down by drag only (started by the row itself, not a long press); no swipe.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {
    private OnItemMoveListener mOnItemMoveListener;

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mOnItemMoveListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so the helper never starts a swipe and onSwiped stays empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (mOnItemMoveListener != null) {
            mOnItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returning true tells the helper the move is done, even with no listener set, so the drag
        // goes on to the next target.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag starts only when the caller calls startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state means the holder was just picked up, and with swipe off that can only
        // be a drag; the idle call after a drop carries a null holder, so the drop is handled in
        // clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        if (mOnItemMoveListener != null) {
            mOnItemMoveListener.onItemMoveFinish();
        }
    }
}
