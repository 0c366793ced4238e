package com.seldera.huafou.module.http.request;

/**
 * One page of the user's sign-ups of a kind (2 classes, 3 exhibitions, 4 sketching trips).
 */
public class ActivitySubListRequest {
	public int pageIndex;
	public int pageSize;
	/**
	 * 2 classes, 3 exhibitions, 4 sketching trips.
	 */
	public int resourceType;

	public ActivitySubListRequest(int pageIndex, int pageSize, int resourceType) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.resourceType = resourceType;
	}
}
