/*
 * Requests one page of the blacklist by page index and page size.
 */
package com.seldera.huafou.module.http.request;

public class BlackListRequest {
    public int pageIndex;
    public int pageSize;

    public BlackListRequest(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
