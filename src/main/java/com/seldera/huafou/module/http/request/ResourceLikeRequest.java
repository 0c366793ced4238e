/*
 * Like or unlike body: a resource type, an id, and an action flag.
 */
package com.seldera.huafou.module.http.request;

/**
 * 点赞资源
 */
public class ResourceLikeRequest {
    // 资源类型：0商品，1文章, 3活动
    public int type;
    // 资源id
    public String resourceId;
    // 0不点赞，1点赞
    public int action;

    public ResourceLikeRequest(int type, String resourceId, int action) {
        this.type = type;
        this.resourceId = resourceId;
        this.action = action;
    }
}
