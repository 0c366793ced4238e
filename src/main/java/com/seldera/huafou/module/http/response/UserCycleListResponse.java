/*
 * Response model for a paged list of users, each row giving a hasFocus flag, user id, nickname,
 * avatar and view count.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;

public class UserCycleListResponse<T> extends ListPoJo2<T> {
    public class SubBean implements MultiItemEntity, Serializable {
        public boolean hasFocus;
        public int userId;
        public String nickName;
        public String avatar;
        public int viewNum;

        /**
         * Every row reports view type 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }


}
