package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the Me tab (type 2); type tells the row apart, count is a number shown beside it.
 */
public class SettingBean implements MultiItemEntity {
    /**
     * Tells the rows apart, unlike getItemType, which always returns 2.
     */
    private final int type;
    private String title;
    private final String subTitle;
    /**
     * 0 until setCount is called.
     */
    private int count;

    public SettingBean(int type, String title, String subTitle) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getItemType() {
        // Every settings row has item type 2; getType tells them apart.
        return 2;
    }
}
