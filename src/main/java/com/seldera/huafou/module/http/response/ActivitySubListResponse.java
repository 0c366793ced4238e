/*
 * Response model for a paged list whose inner SubBean rows carry order id, resource id, image URL,
 * creation time, title and status, all as strings.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class ActivitySubListResponse<T> extends ListPoJo2<T> {
    public class SubBean implements MultiItemEntity, Serializable {
        public String orderId;
        public String resourceId;
        public String imgUrl;
        public String createdAt;
        public String title;
        public String status;

        /**
         * Returns 0 for every row, so a multi-type adapter puts all rows in one view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
