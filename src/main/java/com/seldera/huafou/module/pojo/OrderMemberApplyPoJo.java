/*
 * Holds the same order id and BigDecimal amount pair as OrderClassApplyPoJo, but implements
 * Serializable so it can be handed on as one object.
 */
package com.seldera.huafou.module.pojo;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderMemberApplyPoJo implements Serializable{

    /**
     * orderId : b3539c36bbce4b49951d51fadbfbc761
     * amount : 0.01
     */

    public String orderId;
    public BigDecimal amount;
}
