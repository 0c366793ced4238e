/*
 * Wraps the News list row. News declares a date type 0 and a content type 1, but getItemType
 * always returns 1, so TYPE_DATE never comes out of it.
 */
package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsPoJo {

    public static class News implements MultiItemEntity {
        public static final int TYPE_DATE = 0;
        public static final int TYPE_CONTENT = 1;

        @Override
        public int getItemType() {
            return TYPE_CONTENT;
        }
    }
}
