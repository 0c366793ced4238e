package com.seldera.huafou.module.pojo;

/**
 * The type field is an int, so values written like 0.1 in the comment cannot be held here as they
 * stand.
 */
public class RecommendAdPoJo {

    /**
     * title : 广告标题
     * thumb_url : 广告图地址
     * detail_url : 文章详情跳转地址（非华夫头条文章）
     * type : 0.1(广告) 0.2(跳转链接) 0.3(微信名片)
     * resource_id : 1a7c65fe967643c5af5bb0e31acdde80
     */

    public String title;
    public String thumb_url;
    public String detail_url;
    public int type;
    public String resource_id;
}
