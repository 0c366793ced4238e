package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The head row of the older artist list (type 0): how many artists follow.
 */
public class ArtistHeadBean implements MultiItemEntity {
    /**
     * The artist count shown in the head row.
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int getItemType() {
        // Type 0 is the head row.
        return 0;
    }
}
