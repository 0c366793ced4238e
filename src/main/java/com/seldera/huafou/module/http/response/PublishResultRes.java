/*
 * Holds the resource id and detail URL returned for a published item.
 */
package com.seldera.huafou.module.http.response;

public class PublishResultRes {
    public String resourceId;
    public String detailUrl;
}
