package com.seldera.huafou.module.http.request;

/**
 * One page of the user's coupons; chooseType picks which of them.
 */
public class ActivityMyCardRequest {
	public int pageIndex;
	public int pageSize;
	/**
	 * Picks which coupons to list.
	 */
	public int chooseType;

	public ActivityMyCardRequest(int pageIndex, int pageSize, int chooseType) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.chooseType = chooseType;
	}
}
