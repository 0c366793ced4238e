/*
 * Holds a payment query's int result code and its remark text.
 */
package com.seldera.huafou.module.pojo;

public class QueryPayResultPoJo {

    /**
     * remark : 支付成功
     */

    public String remark;
    public int result;
}
