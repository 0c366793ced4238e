/*
 * Holds the row view for BaseSimpleAdapter and adds no lookups of its own.
 */
package com.base.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LibBaseViewHolder extends RecyclerView.ViewHolder {
    public LibBaseViewHolder(View itemView) {
        super(itemView);
    }
}
