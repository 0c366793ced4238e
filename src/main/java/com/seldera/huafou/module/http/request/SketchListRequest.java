/*
 * Paging parameters for the sketching list: page index and page size.
 */
package com.seldera.huafou.module.http.request;

/**
 * 首页写生列表
 */
public class SketchListRequest {
	public int pageIndex;
	public int pageSize;

	public SketchListRequest(int pageIndex, int pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
}
