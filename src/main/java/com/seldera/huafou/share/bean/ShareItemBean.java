/*
 * Holds one share target's icon resource id and name, both fixed when it is built, with no
 * setters.
 */
package com.seldera.huafou.share.bean;

/**
 * A share target tile: its icon and name.
 */
public class ShareItemBean {
    private final int drawableId;
    private final String title;

    public ShareItemBean(int drawableId, String title) {
        this.drawableId = drawableId;
        this.title = title;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getTitle() {
        return title;
    }
}
