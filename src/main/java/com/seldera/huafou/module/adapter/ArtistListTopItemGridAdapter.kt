/*
 * Feeds a grid with artist cells from a list handed in through setData. Each getView call inflates
 * a new cell and fills it from the bean at that position: the nick name, a fan-count line and a
 * round avatar loaded through ImageLoader.
 */
package com.seldera.huafou.module.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.cynetix.core.utils.ImageLoader
import com.seldera.huafou.R
import com.seldera.huafou.module.http.response.HomepageListArtistResponse
import de.hdodenhof.circleimageview.CircleImageView

class ArtistListTopItemGridAdapter(private val mContext: Context) : BaseAdapter() {
	private var mList: ArrayList<HomepageListArtistResponse.SubBean>? = null

	/**
	 * Keeps the caller's list itself and does not call notifyDataSetChanged, so the owner must
	 * refresh the grid after calling this.
	 */
	fun setData(beans: ArrayList<HomepageListArtistResponse.SubBean>) {
		this.mList = beans
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// convertView is never reused, so every cell is inflated again.
		val view = inflater.inflate(R.layout.artist_adapter_top_item_child, null)

		val tvName = view.findViewById<TextView>(R.id.tv_name)
		val sdvIcon = view.findViewById<CircleImageView>(R.id.sdv_bank_icon)

		tvName.text = mList?.get(position)?.nickName
		// A fanNum of 12 gives the number with a leading space and the suffix text after it. A
		// missing bean prints null.
		view.findViewById<TextView>(R.id.tv_tip).text = (" ${mList?.get(position)?.fanNum}人气")
		ImageLoader.loadImage(mContext, mList?.get(position)?.avatar, sdvIcon)
		return view
	}

	override fun getItem(position: Int): HomepageListArtistResponse.SubBean {
		// Throws NullPointerException if setData was never called.
		return mList?.get(position)!!
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun getCount(): Int {
		// Returns zero until setData runs, so the grid never asks getView or getItem for a row
		// while the list is null.
		return mList?.size ?: 0
	}
}
