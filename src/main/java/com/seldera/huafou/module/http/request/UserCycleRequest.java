/*
 * Paging request for a user's circle. The userId is a primitive int, so it is always sent,
 * defaulting to 0.
 */
package com.seldera.huafou.module.http.request;

/**
 * 用户交流圈
 */
public class UserCycleRequest {
	public int userId;
	public int type;
	public int pageIndex;
	public int pageSize;

	public UserCycleRequest(int userId, int type, int pageIndex, int pageSize) {
		this.userId = userId;
		this.type = type;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
}
