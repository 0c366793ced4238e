package com.seldera.huafou.module.pojo;

/**
 * Prices and the time are strings, while payType and status are ints, so any sums need parsing
 * first.
 */
public class MyActiDetailPoJo {

    /**
     * price : 298
     * title : 乐器没声音，12个秘方告诉你怎么办
     * imgUrl : asdsada
     * orderId : 6b15b5b500744d9582b501c13070b81b
     * createdAt : 0
     * payment : 298
     * payType : 1
     * resourceId : 6e0f5b5adcc74b49945b352f16ec32df
     * status : 1000
     */

    public String price;
    public String title;
    public String imgUrl;
    public String orderId;
    public String createdAt;
    public String payment;
    public int payType;
    public String resourceId;
    public int status;
}
