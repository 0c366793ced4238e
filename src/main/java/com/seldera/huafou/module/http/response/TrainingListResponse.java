/*
 * Response model for a paged list whose rows hold resource id, title, avatar, image and detail
 * URLs, description, view count, status and creation time, without author or user id.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class TrainingListResponse<T> extends ListPoJo2<T> {
    public class SubBean implements MultiItemEntity, Serializable {
        public String resourceId;
        public String title;
        public String avatar;
        public String imgUrl;
        public String description;
        public String detailUrl;
        public int viewNum;
        public int status;
        public String createdAt;

        /**
         * Every row reports view type 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
