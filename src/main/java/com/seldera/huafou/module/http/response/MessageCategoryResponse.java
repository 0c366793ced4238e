/*
 * Response model for a paged message list with a list-level hasUnRead flag; each SubBean row
 * carries message id, linked resource id and type, texts, URLs, image, time and status.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class MessageCategoryResponse<T> extends ListPoJo2<T> {
    public boolean hasUnRead;

    public class SubBean implements MultiItemEntity, Serializable {
        public int msgId;
        public String resourceId;
        public String resourceType;
        public String title;
        public String desc;
        public String url;
        public String detailUrl;
        public String imgUrl;
        public String createdAt;
        public int status;

        /**
         * Every row reports view type 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
