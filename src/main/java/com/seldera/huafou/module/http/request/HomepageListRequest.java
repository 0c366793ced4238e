package com.seldera.huafou.module.http.request;

/**
 * One page of the home list of the given type.
 */
public class HomepageListRequest {
	public int pageIndex;
	public int pageSize;
	/**
	 * Picks which home list.
	 */
	public int type;

	public HomepageListRequest(int pageIndex, int pageSize, int type) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.type = type;
	}
}
