/*
 * Holds an order id and its amount as a BigDecimal, so decimal amounts stay exact.
 */
package com.seldera.huafou.module.pojo;

import java.math.BigDecimal;

public class OrderClassApplyPoJo {

    /**
     * orderId : eeee5fdadb84480db20f39028e9ccf50
     * amount : 11111.1
     */

    public String orderId;
    public BigDecimal amount;
}
