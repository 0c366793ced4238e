/*
 * Carries the same article header fields as ArticleDetailResponse but declares no content list.
 */
package com.seldera.huafou.module.http.response;

public class ArticleDetailResponse2 {
    public String resourceId;
    public String author;
    public String avatar;
    public int userId;
    public int type;
    public String createdAt;
    public String publishTimeDisplay;
    public String title;
    public String imgUrl;
    public String videoUrl;
    public String description;
    public String detailUrl;
    public int viewNum;
    public int likeNum;
    public boolean focus;
    public boolean like;
    public int status;
    public int from;

    /**
     * Matches ArticleDetailResponse.SubBean without width and height, and no field of this class
     * refers to it.
     */
    public static class SubBean {
        public int type; //类型 0纯文本 1图片+文本 2视频+文本
        public String text; //text内容
        public String imgUrl; //图片网址
        public String imgDesc; //图片描述
    }
}
