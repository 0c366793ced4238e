/*
 * Carries the resource id of the article to be deleted.
 */
package com.seldera.huafou.module.http.request;

public class ArticleDeleteRequest {
    public String resourceId;

    public ArticleDeleteRequest(String resourceId) {
        this.resourceId = resourceId;
    }
}
