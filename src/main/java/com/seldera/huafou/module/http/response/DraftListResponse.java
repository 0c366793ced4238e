/*
 * Response model for a paged list whose rows repeat the article header fields of
 * ArticleDetailResponse, such as author, media URLs, counters, like and focus flags and status,
 * but without publishTimeDisplay or content.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class DraftListResponse<T> extends ListPoJo2<T> {
    public class SubBean implements MultiItemEntity, Serializable {
        public String resourceId;
        public String author;
        public String avatar;
        public int userId;
        public int type;
        public String createdAt;
        public String title;
        public String imgUrl;
        public String videoUrl;
        public String description;
        public String detailUrl;
        public int viewNum;
        public int likeNum;
        public boolean focus;
        public boolean like;
        public int status;
        public int from;

        /**
         * Every row reports view type 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }


}
