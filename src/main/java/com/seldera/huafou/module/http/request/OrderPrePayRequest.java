/*
 * Names an order and the payment type used to prepay it.
 */
package com.seldera.huafou.module.http.request;

public class OrderPrePayRequest {
    public String orderId;
    // 0一元支付 1支付宝 2微信
    public int paymentType;

    public OrderPrePayRequest(String orderId, int paymentType) {
        this.orderId = orderId;
        this.paymentType = paymentType;
    }
}
