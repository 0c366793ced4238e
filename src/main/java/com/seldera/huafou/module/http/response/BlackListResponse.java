/*
 * Response model for a paged list of users, each row giving user id, avatar, nickname and
 * introduction.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class BlackListResponse<T> extends ListPoJo2<T> {
    public static class SubBean implements MultiItemEntity, Serializable {
        /**
         * Boxed Integer, so unlike the int user ids elsewhere it can hold null.
         */
        public Integer userId;
        public String avatar;
        public String nickName;
        public String introduction;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
