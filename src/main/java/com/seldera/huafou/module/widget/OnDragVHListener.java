package com.seldera.huafou.module.widget;

/**
 * A row holder that shows when it is picked up for dragging and when it is let go.
 */
public interface OnDragVHListener {
    /**
     * Called when the row is picked up for dragging.
     */
    void onItemSelected();

    /**
     * Called once the row is let go.
     */
    void onItemFinish();
}
