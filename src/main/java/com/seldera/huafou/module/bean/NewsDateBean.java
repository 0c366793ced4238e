/*
 * The title is set once in the constructor, and getItemType gives 0, which a multi-type list
 * adapter uses to pick this row's layout.
 */
package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A date heading between news rows (type 0).
 */
public class NewsDateBean implements MultiItemEntity {
    private final String title;

    public NewsDateBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
