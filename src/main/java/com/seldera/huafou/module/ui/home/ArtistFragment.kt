/*
 * Shows artists in a RecyclerView with a letter bar at the side. onViewCreated attaches a first
 * adapter, registers the letter and scroll listeners, and then calls initData. On a successful
 * response, initData builds a new adapter with the hot artists as header data and the artists as
 * source data, swaps it in, and passes that adapter's letter list to the bar. Touching a letter
 * scrolls to the position the current adapter gives for it. Scrolling hides the bar near the top
 * of the list.
 */
package com.seldera.huafou.module.ui.home

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynetix.core.http.HttpCallback2
import com.seldera.huafou.R
import com.seldera.huafou.module.adapter.ArtistListAdapter
import com.seldera.huafou.module.http.HttpService
import com.seldera.huafou.module.http.response.HomepageListArtistResponse
import com.seldera.huafou.module.widget.LettersBar

class ArtistFragment : Fragment(), LettersBar.OnLetterChangeListener {
	private var mRootView: View? = null
	/**
	 * Replaced on every successful load, so the letter handler always reads the adapter that is
	 * attached now.
	 */
	var mAdapter: ArtistListAdapter? = null
	private var mLayoutManager: LinearLayoutManager? = null
	var rvContainer: RecyclerView? = null
	var letterBar: LettersBar? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mRootView = inflater.inflate(R.layout.artist_fragment, container, false)
		return mRootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The fragment is attached during onViewCreated, so context is non-null here. This adapter
		// gets no data and stays only until initData succeeds.
		mAdapter = ArtistListAdapter(context!!)
		mLayoutManager = LinearLayoutManager(context)

		rvContainer = mRootView?.findViewById(R.id.common_recycler_view)
		rvContainer?.layoutManager = mLayoutManager
		rvContainer?.adapter = mAdapter

		letterBar = mRootView?.findViewById(R.id.letter_bar)
		letterBar?.setOnLetterChangeListener(this)

		rvContainer?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			var newState = 0
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				this.newState = newState
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				Log.i("zxl", "--------------------------------------")
				val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
				val firstCompletelyVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition()
				Log.i("zxl", "firstCompletelyVisibleItemPosition: $firstCompletelyVisibleItemPosition")
				// Position 1 hides the bar and position 2 shows it. The value is -1 when no row is
				// fully visible, which also hides the bar.
				if (firstCompletelyVisibleItemPosition < 2) {
					letterBar?.visibility = View.GONE
				} else {
					letterBar?.visibility = View.VISIBLE
				}
			}
		})

		initData()
	}

	private fun initData() {
		// The reply arrives asynchronously and may come after the fragment has left its activity.
		HttpService.getInstance().homepageListArtist("Artist", 40, object : HttpCallback2<HomepageListArtistResponse>() {

			override fun onSuccess(response: HomepageListArtistResponse?) {
				// A null response leaves the earlier adapter in place.
				if (response == null) {
					return
				}
				// context is null once the fragment is detached, so this check keeps the context!!
				// below from throwing.
				if (context != null) {
					mAdapter = ArtistListAdapter(context!!)
					// These casts throw ClassCastException if the response lists are not ArrayList
					// instances.
					mAdapter!!.setHeaderData(response.hotArtists as ArrayList<HomepageListArtistResponse.SubBean>)
					mAdapter!!.setSrcData(response.artists as ArrayList<HomepageListArtistResponse.SubBean>)

					rvContainer?.adapter = mAdapter

					// Read only after both setters have run on this adapter.
					val letterList = (mAdapter as ArtistListAdapter).letterList
					val array: Array<String>? = letterList?.toTypedArray()
					letterBar?.setLetters(array)

					// Makes the bar measure and draw again with the new letters.
					letterBar?.requestLayout()
					letterBar?.invalidate()
					(mAdapter as ArtistListAdapter).setItemClickListener(object : ArtistListAdapter.ItemClickListener {
						override fun itemOnClick(viewModel: HomepageListArtistResponse.SubBean) {
							// Opens the artist detail screen for the clicked bean's userId.
							ArtistDetailActivityNew.runActivity(activity, viewModel.userId)
						}
					})
				}
			}

			// Completion and failure do nothing, so the list keeps whatever adapter it had before.
			override fun onComplete() {}

			override fun onFail(code: Int, errorMsg: String?) {}

		})
	}

	companion object {
		@JvmStatic
		fun newInstance(): ArtistFragment {
			return ArtistFragment()
		}
	}

	override fun onTouchingLetterChanged(s: String) {
		// mAdapter is assigned in onViewCreated before this listener is registered, so the cast
		// does not meet null.
		val pos = (mAdapter as ArtistListAdapter).getScrollPosition(s)
		val layoutManager = rvContainer?.layoutManager as LinearLayoutManager
		// An offset of 0 puts the target row at the top edge of the list.
		layoutManager.scrollToPositionWithOffset(pos, 0)
	}
}
