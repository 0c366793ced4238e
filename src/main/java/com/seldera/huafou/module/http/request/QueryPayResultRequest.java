/*
 * Asks for the payment result of the given order id.
 */
package com.seldera.huafou.module.http.request;

public class QueryPayResultRequest {
    public String orderId;

    public QueryPayResultRequest(String orderId) {
        this.orderId = orderId;
    }
}
