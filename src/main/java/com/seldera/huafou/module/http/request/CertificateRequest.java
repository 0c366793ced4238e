package com.seldera.huafou.module.http.request;

/**
 * Body for identity certification, with names and two identity card images.
 */
public class CertificateRequest {
    // 认证类型 0：艺名， 1：本名
    public int type;
    // 姓名
    public String name;
    // 0：男，1：女
    public int gender;
    // 证件号
    public String number;
    // 身份证正面
    public String frontImage;
    // 身份证反面
    public String backImage;
}
