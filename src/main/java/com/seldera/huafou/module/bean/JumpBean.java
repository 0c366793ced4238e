/*
 * A Serializable navigation target made of a post type, a URL and a resource id, all kept as
 * strings.
 */
package com.seldera.huafou.module.bean;

import java.io.Serializable;

public class JumpBean implements Serializable{
    public String postType;
    public String url;
    public String resourceId;
}
