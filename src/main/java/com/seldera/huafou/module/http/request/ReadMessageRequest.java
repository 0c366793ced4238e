/*
 * Lists message ids to mark as read; the caller sets them directly.
 */
package com.seldera.huafou.module.http.request;

import java.util.List;

public class ReadMessageRequest {

    // 消息id列表
    public List<Integer> msgIds;
}
