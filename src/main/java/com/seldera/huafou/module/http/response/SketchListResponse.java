/*
 * Response model for a paged list whose rows carry the same field set as
 * CourseListResponse.SubBean: resource, author, user, media, description, view count, status and
 * time.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class SketchListResponse<T> extends ListPoJo2<T> {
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
        public int viewNum;
        public int status;
        public String createdAt;

        /**
         * Returns 1 for every row, the same view type as CourseListResponse.SubBean.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
