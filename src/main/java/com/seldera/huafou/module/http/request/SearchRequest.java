/*
 * Search body carrying only the keywords.
 */
package com.seldera.huafou.module.http.request;

/**
 * 搜索请求
 */
public class SearchRequest {
    /**
     * 搜索关键字
     */
    public String keywords;

    public SearchRequest(String keywords) {
        this.keywords = keywords;
    }
}
