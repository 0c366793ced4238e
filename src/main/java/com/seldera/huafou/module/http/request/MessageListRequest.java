package com.seldera.huafou.module.http.request;

/**
 * One page of the messages of a category (1 system, 2 activity, 3 interaction).
 */
public class MessageListRequest {
	public int pageIndex;
	public int pageSize;
	/**
	 * 1 system, 2 activity, 3 interaction.
	 */
	public int type;

	public MessageListRequest(int pageIndex, int pageSize, int type) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.type = type;
	}
}
