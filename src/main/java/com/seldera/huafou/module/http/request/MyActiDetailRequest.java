package com.seldera.huafou.module.http.request;

/**
 * 获取我的活动详情
 */
public class MyActiDetailRequest {
    //订单id
    public String orderId;
}
