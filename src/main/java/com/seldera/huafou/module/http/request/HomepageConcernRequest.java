package com.seldera.huafou.module.http.request;

/**
 * One page of the followed feed (type 50).
 */
public class HomepageConcernRequest {
	public int pageIndex;
	public int pageSize;
	/**
	 * 50 selects the followed feed.
	 */
	public int type;

	public HomepageConcernRequest(int pageIndex, int pageSize, int type) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.type = type;
	}
}
