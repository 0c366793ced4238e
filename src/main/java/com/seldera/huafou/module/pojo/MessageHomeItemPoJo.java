package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * This entry reports view type 0, which sets it apart from the types that return 1.
 */
public class MessageHomeItemPoJo implements MultiItemEntity, Serializable {

    /**
     * hasUnRead : true
     */

    public boolean hasUnRead;
    public SubContentBean content;

    @Override
    public int getItemType() {
        return 0;
    }


    /**
     * This is a non-static inner class, so each instance is tied to an outer instance; it is
     * Serializable too, so an item serializes with its content.
     */
    public class SubContentBean implements Serializable {
        /**
         * type : 1
         * desc : 我也和你们一样，不知道说什么
         */

        public int type;
        public String iconUrl;
        public String title;
        public String desc;
    }
}
