/*
 * Paging parameters for the training class list: page index and page size.
 */
package com.seldera.huafou.module.http.request;

/**
 * 首页培训班列表
 */
public class TrainingListRequest {
	public int pageIndex;
	public int pageSize;

	public TrainingListRequest(int pageIndex, int pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
}
