/*
 * Inflates each row from the layout that the subclass gives for its view type and wraps it in a
 * LibBaseViewHolder. Binding and item counts are left to subclasses. Rows are inflated against
 * parent without being attached, so their layout params fit the RecyclerView.
 */
package com.base.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * An adapter whose rows are made from getItemViewLayout(viewType); subclasses bind them.
 */
public abstract class BaseSimpleAdapter<T> extends RecyclerView.Adapter<LibBaseViewHolder> {
    protected Context mContext;

    public BaseSimpleAdapter(Context context) {
        mContext = context;
    }

    public abstract int getItemViewLayout(int viewType);

    @Override
    public LibBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LibBaseViewHolder(LayoutInflater.from(mContext).inflate(getItemViewLayout(viewType), parent, false));
    }
}
