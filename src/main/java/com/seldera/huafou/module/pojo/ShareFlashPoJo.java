/*
 * Flash counterpart of ShareArticlePoJo, with shareFlash, flashBool and pearl defaulting to null,
 * false and 0. The boolean getter is isFlashBool, so bean-style naming sees the property
 * flashBool.
 */
package com.seldera.huafou.module.pojo;

public class ShareFlashPoJo {
    private String shareFlash;
    private boolean flashBool;
    private int pearl;
    public String getShareFlash() {
        return shareFlash;
    }

    public void setShareFlash(String shareFlash) {
        this.shareFlash = shareFlash;
    }


    public boolean isFlashBool() {
        return flashBool;
    }

    public void setFlashBool(boolean flashBool) {
        this.flashBool = flashBool;
    }

    public int getPearl() {
        return pearl;
    }

    public void setPearl(int pearl) {
        this.pearl = pearl;
    }


}
