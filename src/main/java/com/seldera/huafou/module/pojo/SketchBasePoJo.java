/*
 * Holds one sketch activity entry as six private Strings behind getter and setter pairs; pageviews
 * is a String rather than a number. It implements MultiItemEntity and reports the constant item
 * type 1, so a multi-type adapter always sends it to the layout registered for 1.
 */
package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SketchBasePoJo implements MultiItemEntity {
    private String sketchTime;
    private String pageviews;
    private String id;
    private String sketchActivityOrganizer;
    private String sketchActivityPoster;
    private String sketchActivityTheme;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageviews() {
        return pageviews;
    }

    public void setPageviews(String pageviews) {
        this.pageviews = pageviews;
    }

    public String getSketchActivityOrganizer() {
        return sketchActivityOrganizer;
    }

    public void setSketchActivityOrganizer(String sketchActivityOrganizer) {
        this.sketchActivityOrganizer = sketchActivityOrganizer;
    }

    public String getSketchActivityPoster() {
        return sketchActivityPoster;
    }

    public void setSketchActivityPoster(String sketchActivityPoster) {
        this.sketchActivityPoster = sketchActivityPoster;
    }

    public String getSketchActivityTheme() {
        return sketchActivityTheme;
    }

    public void setSketchActivityTheme(String sketchActivityTheme) {
        this.sketchActivityTheme = sketchActivityTheme;
    }

    public String getSketchTime() {
        return sketchTime;
    }

    public void setSketchTime(String sketchTime) {
        this.sketchTime = sketchTime;
    }

    /**
     * FlashPoJo also returns 1, so the two get the same layout if they share one adapter, while
     * VideoCoursePoJo uses 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
