/*
 * Read-only: a remark, the time and the amount of the change, all kept as strings behind getters.
 */
package com.seldera.huafou.module.pojo;

/**
 * One change of the user's points.
 */
public class PearlPoJo {
    private String remark;
    private String addTime;
    private String aganPearl;

    public String getRemark() {
        return remark;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAganPearl() {
        return aganPearl;
    }
}
