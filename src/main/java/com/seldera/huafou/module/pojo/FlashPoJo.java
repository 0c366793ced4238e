/*
 * Holds one flash list entry as String fields with getters and setters, plus a boolean isExpand
 * flag. It implements MultiItemEntity and always reports item type 1, so a multi-type adapter from
 * the BaseRecyclerViewAdapterHelper library draws every instance with the layout registered for
 * type 1. The field declarations are spread between the accessors, so check the whole class before
 * adding or renaming a field.
 */
package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FlashPoJo implements MultiItemEntity {

    private String typeName;
    private String tTitle;
    private String tOrder;
    private String tMain;
    private String tLjdz;
    private String tDjcs;
    private String processDate;
    private String dirtreeId;
    private String dateFormat;

    public String getBriefIntro() {
        return briefIntro;
    }

    public void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
    }

    private String briefIntro;

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDirtreeId() {
        return dirtreeId;
    }

    public void setDirtreeId(String dirtreeId) {
        this.dirtreeId = dirtreeId;
    }

    public String getProcessDate() {
        return processDate;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * Accessor names keep the lower-case t prefix of the field, as gettDjcs and settDjcs, and the
     * same pattern holds for tLjdz, tMain, tOrder and tTitle.
     */
    public String gettDjcs() {
        return tDjcs;
    }

    public void settDjcs(String tDjcs) {
        this.tDjcs = tDjcs;
    }

    public String gettLjdz() {
        return tLjdz;
    }

    public void settLjdz(String tLjdz) {
        this.tLjdz = tLjdz;
    }

    public String gettMain() {
        return tMain;
    }

    public void settMain(String tMain) {
        this.tMain = tMain;
    }

    public String gettOrder() {
        return tOrder;
    }

    public void settOrder(String tOrder) {
        this.tOrder = tOrder;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }



    /**
     * Declared after its accessors. Like every String here, it is null until set.
     */
    private String time;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    private String updateTime;

    /**
     * Returns the constant 1 whatever the content. SketchBasePoJo also returns 1 and
     * VideoCoursePoJo returns 0, so FlashPoJo and SketchBasePoJo get the same layout if they share
     * one adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Defaults to false. The setter is named setExpand and the getter isExpand, so bean-style
     * property naming sees expand rather than isExpand.
     */
    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getDetailH5() {
        return detailH5;
    }

    public void setDetailH5(String detailH5) {
        this.detailH5 = detailH5;
    }

    private String detailH5;

}
