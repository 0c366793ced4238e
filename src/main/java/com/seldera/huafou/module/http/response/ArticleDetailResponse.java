/*
 * Holds one article's detail: author and user id, counters, like and focus flags, status, media
 * and detail URLs, and content, an ordered list of typed blocks.
 */
package com.seldera.huafou.module.http.response;

import java.util.List;

public class ArticleDetailResponse {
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
     * Each element is a static SubBean whose type code tells how its text, image or video part is
     * shown.
     */
    public List<SubBean> content;

    /**
     * Static nested, so blocks can be built without an enclosing ArticleDetailResponse.
     */
    public static class SubBean {
        public int type; //类型 0纯文本 1图片+文本 2视频+文本
        public String text; //text内容
        public String imgUrl; //图片网址
        public String imgDesc; //图片描述
        /**
         * Width and height have no counterpart in ArticleDetailResponse2's SubBean.
         */
        public int width;
        public int height;
    }
}
