/*
 * Holds a share-article result: shareArticle text, an articleBool flag and an int pearl count
 * behind getters and setters. It mirrors ShareFlashPoJo field for field, with flash changed to
 * article in the names.
 */
package com.seldera.huafou.module.pojo;

public class ShareArticlePoJo {
    private String shareArticle;
    private boolean articleBool;
    private int pearl;
    public String getShareArticle() {
        return shareArticle;
    }

    public void setShareArticle(String shareArticle) {
        this.shareArticle = shareArticle;
    }

    public boolean isArticleBool() {
        return articleBool;
    }

    public void setArticleBool(boolean articleBool) {
        this.articleBool = articleBool;
    }


    public int getPearl() {
        return pearl;
    }

    public void setPearl(int pearl) {
        this.pearl = pearl;
    }

}
