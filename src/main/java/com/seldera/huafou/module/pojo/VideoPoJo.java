/*
 * Read-only video row in which every field is a String, viewNum included, so the view count must
 * be parsed before any arithmetic. getItemType gives 3, which a multi-type list uses to choose
 * this row's layout.
 */
package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A video of the older API; a row of type 3.
 */
public class VideoPoJo implements MultiItemEntity {
    private String id;
    private String faceImgUrl;
    private String title;
    private String from;
    private String briefIntro;
    private String viewNum;

    public String getId() {
        return id;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getBriefIntro() {
        return briefIntro;
    }

    public String getViewNum() {
        return viewNum;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
