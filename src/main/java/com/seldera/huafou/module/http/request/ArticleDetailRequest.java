/*
 * Carries the resource id of the article whose detail is requested.
 */
package com.seldera.huafou.module.http.request;

public class ArticleDetailRequest {
    public String resourceId;

    public ArticleDetailRequest(String resourceId) {
        this.resourceId = resourceId;
    }
}
