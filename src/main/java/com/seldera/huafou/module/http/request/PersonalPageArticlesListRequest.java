/*
 * Paging request for a user's articles.
 */
package com.seldera.huafou.module.http.request;

public class PersonalPageArticlesListRequest {
	public Integer userId;
	public int type;
	public int pageIndex;
	public int pageSize;

	/**
	 * Leaves userId null, so Gson omits it, and leaves type at 0.
	 */
	public PersonalPageArticlesListRequest(int pageIndex, int pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public PersonalPageArticlesListRequest(Integer userId, int type, int pageIndex, int pageSize) {
		this.userId = userId;
		this.type = type;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

}
