/*
 * Pairs a payment type code with the PrePayParamsPoJo parameters for that payment.
 */
package com.seldera.huafou.module.pojo;

public class OrderPrePayPoJo {

    /**
     * paymentType : 1 微信, 2 支付宝
     */

    public int paymentType;
    public PrePayParamsPoJo params;

}
