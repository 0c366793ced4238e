/*
 * Holds a pearlNum and a day, both as Strings. Unlike the int pearlNum in SignInPoJo, a value here
 * must be parsed before any arithmetic.
 */
package com.seldera.huafou.module.pojo;

public class SignInPearlPoJo {
    private String pearlNum;
    public String getPearlNum() {
        return pearlNum;
    }

    public void setPearlNum(String pearlNum) {
        this.pearlNum = pearlNum;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    private String day;
}
