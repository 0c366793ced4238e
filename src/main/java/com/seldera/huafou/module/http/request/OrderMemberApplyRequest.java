/*
 * Requests a membership order for the given member level.
 */
package com.seldera.huafou.module.http.request;

public class OrderMemberApplyRequest {
    public int memberLevel;

    public OrderMemberApplyRequest(int memberLevel) {
        this.memberLevel = memberLevel;
    }
}
