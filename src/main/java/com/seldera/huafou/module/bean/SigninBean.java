package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.MyPearlPoJo;

/**
 * The points head row of the Me tab (type 0) and the sign-in state; a negative sginNum means
 * that it is not loaded yet.
 */
public class SigninBean extends MyPearlPoJo implements MultiItemEntity {
    private boolean todaySignIn;
    /**
     * -1 until set, meaning the sign-in count is not loaded yet. 0 is a real count.
     */
    private int sginNum = -1;

    public boolean isTodaySignIn() {
        return todaySignIn;
    }

    public void setTodaySignIn(boolean todaySignIn) {
        this.todaySignIn = todaySignIn;
    }

    public int getSginNum() {
        return sginNum;
    }

    public void setSginNum(int sginNum) {
        this.sginNum = sginNum;
    }

    @Override
    public int getItemType() {
        // Type 0 is the points head row.
        return 0;
    }
}
