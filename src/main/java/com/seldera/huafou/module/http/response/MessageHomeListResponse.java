/*
 * Response model for a paged list of message entries; each SubBean pairs an unread flag with a
 * SubContentBean holding title, description, icon URL and an int type code.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class MessageHomeListResponse<T> extends ListPoJo2<T> {
    public class SubBean implements MultiItemEntity, Serializable {
        public boolean hasUnRead;
        /**
         * Qualified with the outer type because SubContentBean is an inner class of the generic
         * MessageHomeListResponse.
         */
        public MessageHomeListResponse<T>.SubContentBean content;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public class SubContentBean {
        public String desc;
        public String iconUrl;
        public String title;
        public int type; //0系统，1评论，2点赞，3自由拾贝，4私信，5关注
    }
}
