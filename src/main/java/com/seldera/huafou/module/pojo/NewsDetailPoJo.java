/*
 * Holds the detail of one news item: text fields for title, intro, image, share link and author,
 * plus a list of PublishBean entries in txtImages. Every field is private and exposed only through
 * a getter and setter pair with no checks, so any String or the list may be null. Several field
 * names match FlashPoJo, including dirtreeId, processDate, detailH5, tLjdz, tTitle and briefIntro,
 * so a change to one class's field names may need the same change in the other.
 */
package com.seldera.huafou.module.pojo;

import com.seldera.huafou.module.bean.PublishBean;

import java.util.List;

public class NewsDetailPoJo {

    private String shareUrl;
    private String dirtreeId;
    private String processDate;
    private String detailH5;
    private String tLjdz;
    private String tTitle;
    private String briefIntro;
    private String ctrl0;
    private String ctrl1;
    private String imgUrl;
    private String addTimeStr;
    private String author;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    /**
     * The accessor keeps the lower-case t prefix, as gettLjdz, and gettTitle and gettDjcs follow
     * the same pattern.
     */
    public String gettLjdz() {
        return tLjdz;
    }

    public void settLjdz(String tLjdz) {
        this.tLjdz = tLjdz;
    }

    public List<PublishBean> getTxtImages() {
        return txtImages;
    }

    public void setTxtImages(List<PublishBean> txtImages) {
        this.txtImages = txtImages;
    }

    /**
     * Declared between its accessors. The getter returns the same list reference the setter
     * stored, so a change made through either side is seen by both.
     */
    private List<PublishBean> txtImages;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;
    private String cFrom;
    /**
     * An int here, while FlashPoJo keeps tDjcs as a String, so it defaults to 0 and cannot hold a
     * non-numeric value.
     */
    private int tDjcs;

    /**
     * Accessor names keep the lower-case c of the field, as getcFrom and setcFrom.
     */
    public String getcFrom() {
        return cFrom;
    }

    public void setcFrom(String cFrom) {
        this.cFrom = cFrom;
    }

    public int gettDjcs() {
        return tDjcs;
    }

    public void settDjcs(int tDjcs) {
        this.tDjcs = tDjcs;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public String getBriefIntro() {
        return briefIntro;
    }

    public void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
    }

    public String getCtrl0() {
        return ctrl0;
    }

    public void setCtrl0(String ctrl0) {
        this.ctrl0 = ctrl0;
    }

    public String getCtrl1() {
        return ctrl1;
    }

    public void setCtrl1(String ctrl1) {
        this.ctrl1 = ctrl1;
    }

    public String getDetailH5() {
        return detailH5;
    }

    public void setDetailH5(String detailH5) {
        this.detailH5 = detailH5;
    }

    public String getDirtreeId() {
        return dirtreeId;
    }

    public void setDirtreeId(String dirtreeId) {
        this.dirtreeId = dirtreeId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProcessDate() {
        return processDate;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }


}
