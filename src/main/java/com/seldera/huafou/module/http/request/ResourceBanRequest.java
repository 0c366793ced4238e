package com.seldera.huafou.module.http.request;

/**
 * Hides a resource from the user's feeds ("not interested").
 */
public class ResourceBanRequest {
    /**
     * The resource to hide from the user's feeds.
     */
    private String resourceId;

    public ResourceBanRequest(String resourceId) {
        this.resourceId = resourceId;
    }
}
