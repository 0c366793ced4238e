/*
 * Holds sign-in state: a signIn flag, an int pearlNum and a second boolean named flag, defaulting
 * to false, 0 and false. The boolean getters use the is prefix, as isSignIn and isFlag.
 */
package com.seldera.huafou.module.pojo;

public class SignInPoJo {
    private boolean signIn;
    private int pearlNum;
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getPearlNum() {
        return pearlNum;
    }

    public void setPearlNum(int pearlNum) {
        this.pearlNum = pearlNum;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }
}
