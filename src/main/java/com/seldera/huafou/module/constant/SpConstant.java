/*
 * String keys whose values equal their own names. SP_USER and SP_USER_NEW are separate keys, so
 * data stored under one is not seen under the other.
 */
package com.seldera.huafou.module.constant;

public class SpConstant {
    public static final String SP_USER_ID = "SP_USER_ID";
    public static final String SP_SESSIONKEY = "SP_SESSIONKEY";
    public static final String SP_PHONE = "SP_PHONE";
    public static final String SP_TOKEN = "SP_TOKEN";
    public static final String SP_USER = "SP_USER";     
    public static final String SP_USER_NEW = "SP_USER_NEW";       // 完整的user
    
}
