package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The head row of the article editor (type 0): the title and the subtitle.
 */
public class PublishHeadBean implements MultiItemEntity {
    private String title;
    /**
     * The subtitle.
     */
    private String title2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
