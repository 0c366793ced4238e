/*
 * Shows exactly one row of the given layout, space_item by default, and binds no data to it. It
 * works as a fixed blank slot in a list.
 */
package com.seldera.huafou.module.adapter

import android.content.Context
import com.base.ui.BaseSimpleAdapter
import com.base.ui.LibBaseViewHolder
import com.seldera.huafou.R

class SpaceAdapter(context: Context, private val layoutId: Int = R.layout.space_item) : BaseSimpleAdapter<Void>(context) {

    override fun getItemViewLayout(viewType: Int): Int {
        return layoutId
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 555
    }

    override fun onBindViewHolder(holder: LibBaseViewHolder, position: Int) {

    }

}
