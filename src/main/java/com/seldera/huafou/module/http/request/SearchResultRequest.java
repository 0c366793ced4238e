package com.seldera.huafou.module.http.request;

/**
 * 搜索结果请求
 */

public class SearchResultRequest {
    /**
     * 搜索关键字
     */
    public String keywords;
    /**
     * 0 文章，1 艺术家，2 活动 3 画课，4 写生，5 展览
     * 默认0时搜文章，然后再查艺术家，最后再查活动
     */
    public int type;
    /**
     * 分页 - 请求页码
     */
    public int pageIndex;
    /**
     * 分页 - 每页记录数
     */
    public int pageSize;

    /**
     * With type 0 the server searches articles first, then artists, then activities.
     */
    public SearchResultRequest(String keywords, int type, int pageIndex, int pageSize) {
        this.keywords = keywords;
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
