/*
 * Response model for a paged list whose inner SubBean rows hold resource, author, user, media,
 * description, status and view count fields.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class CourseListResponse<T> extends ListPoJo2<T> {
    public class SubBean implements MultiItemEntity, Serializable {
        public String resourceId;
        public String author;
        public String avatar;
        public int userId;
        public int type;
        public String title;
        public String imgUrl;
        public String description;
        public String detailUrl;
        public String createdAt;
        public int status;
        public int viewNum;

        /**
         * Returns 1 for every row, the same view type that SketchListResponse.SubBean reports, so
         * both map to the adapter entry for type 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
