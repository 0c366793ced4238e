/*
 * Response model for a paged list of article-like rows whose view type is stored per row in
 * itemType instead of being fixed.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class SelectListResponse<T> extends ListPoJo2<T> {
    public class SubBean implements MultiItemEntity, Serializable {
        public String resourceId;
        public String author;
        public int userId;
        public int type;
        public String avatar;
        public boolean focus;
        public String createdAt;
        public String title;
        public String imgUrl;
        public String description;
        public String detailUrl;
        public int viewNum;
        public int likeNum;
        public boolean like;
        public int itemType;

        /**
         * Returns the itemType field unchanged; it stays 0 unless the data or code sets it, so
         * rows with no value share view type 0.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
