package com.seldera.huafou.module.widget;

/**
 * Told when a dragged row moves and when the drag ends.
 */
public interface OnItemMoveListener {
    /**
     * Adapter positions, reported each time the row passes another.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Once per drag, after the row is let go.
     */
    void onItemMoveFinish();
}
