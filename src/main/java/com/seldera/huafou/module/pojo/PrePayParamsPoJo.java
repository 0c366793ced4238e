/*
 * Carries prepay parameters as plain public Strings that are null until set.
 */
package com.seldera.huafou.module.pojo;

import com.google.gson.annotations.SerializedName;

public class PrePayParamsPoJo {

    /**
     * package : Sign=WXPay
     */

    public String timestamp;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String sign;
    /**
     * Because package is a Java keyword, this Gson annotation maps the JSON key package onto
     * packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String appid;
    public String orderString;


}
