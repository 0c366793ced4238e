package com.seldera.huafou.module.pojo;

/**
 * How many days in a row the user has signed in, and whether today is one.
 */
public class SignNumPoJo {
    /**
     * The count of days in a row.
     */
    private int sginNum;
    private boolean todaySignIn;

    public int getSginNum() {
        return sginNum;
    }

    public boolean isTodaySignIn() {
        return todaySignIn;
    }
}
