/*
 * Response model for a user's article list that declares its own contents list of static SubBean
 * rows and a hasMore flag besides its paged base. Each row has resource id, author, title, avatar,
 * image, view count, type and dates.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.util.List;

public class PersonalPageArticlesListResponse<T> extends ListPoJo2<T> {
    public List<SubBean> contents;
    public boolean hasMore;

    public static class SubBean implements MultiItemEntity {
        public String resourceId;
        public String author;
        public String title;
        public String avatar;
        public String imgUrl;
        public int viewNum;
        public int type;
        public String createdAt;
        public String publishTimeDisplay;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
