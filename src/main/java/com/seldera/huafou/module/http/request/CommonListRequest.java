/*
 * Generic paging parameters, a page index and a page size, for list requests.
 */
package com.seldera.huafou.module.http.request;

public class CommonListRequest {
    public int pageIndex;
    public int pageSize;

    public CommonListRequest(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
