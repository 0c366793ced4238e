/*
 * Response model for a paged coupon list with a list-level desc text; each static SubBean row
 * gives coupon id, validity start and end strings, an int amount, title, detail, type and status.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class MyCardSubListResponse<T> extends ListPoJo2<T> {
    public String desc;

    public static class SubBean implements MultiItemEntity, Serializable {
        public int couponId;
        public String validStarted;
        public String validEnded;
        public int amount;
        public String title;
        public String detail;
        public int type;
        public int status;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
