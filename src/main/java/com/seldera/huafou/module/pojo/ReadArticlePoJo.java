/*
 * Holds a read-article result: a readBool flag, a readArticle String and an int pearl count. Each
 * sits behind a getter and setter, with defaults of false, null and 0.
 */
package com.seldera.huafou.module.pojo;

public class ReadArticlePoJo {
    private boolean readBool;
    private String readArticle;
    private int pearl;
    public boolean isReadBool() {
        return readBool;
    }

    public void setReadBool(boolean readBool) {
        this.readBool = readBool;
    }

    public String getReadArticle() {
        return readArticle;
    }

    public void setReadArticle(String readArticle) {
        this.readArticle = readArticle;
    }

    public int getPearl() {
        return pearl;
    }

    public void setPearl(int pearl) {
        this.pearl = pearl;
    }
}
