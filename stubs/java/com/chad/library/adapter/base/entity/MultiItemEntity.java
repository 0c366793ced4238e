// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves: only what the app calls.
package com.chad.library.adapter.base.entity;

/** A row that tells a multi-type adapter which layout it binds to. */
public interface MultiItemEntity {
    int getItemType();
}
