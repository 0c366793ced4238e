/*
 * App-wide constants: the site address, an image cache key string, an app id, type tokens for the
 * phone-number flows, and a dialog size ratio.
 */
package com.seldera.huafou.module.constant;

public class Constant {
    public static final String SITE_XIESHWNGLA = "https://www.sketchsite.example";  // 当前站点
    /**
     * The value is the same as the constant's own name.
     */
    public static final String IMG_CACHE_PATH = "IMG_CACHE_PATH";       // 自定义图片框架路径

    // wx
    public static final String WXAPI_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * These values differ from the constant names ("findPwd", "band", "changeMobile"), so code
     * must use the constants, not the names as strings.
     */
    public static final String TYPE_PHONE_REG = "reg";          // 注册
    public static final String TYPE_PHONE_LOGIN = "login";      // 快速登录
    public static final String TYPE_PHONE_PWD = "findPwd";      // 找回密码
    public static final String TYPE_PHONE_BIND = "band";        // 绑定手机号
    public static final String TYPE_PHONE_CHANGE = "changeMobile";        // 更换手机号

    // dialog 占比
    public static final float DIALOG_WEIGHT = 0.85f;
}
