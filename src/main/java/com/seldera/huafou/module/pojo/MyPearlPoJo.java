/*
 * Holds two pearl counts, todayTotal and total, as Strings. Either may be null, and arithmetic on
 * them needs parsing first.
 */
package com.seldera.huafou.module.pojo;

public class MyPearlPoJo {

    public String getTodayTotal() {
        return todayTotal;
    }

    public void setTodayTotal(String todayTotal) {
        this.todayTotal = todayTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String todayTotal;

    private String total;
}
