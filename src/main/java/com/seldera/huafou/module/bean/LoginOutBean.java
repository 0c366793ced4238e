/*
 * A list row that carries no data and always reports view type 3, the same value PublishFooterBean
 * returns.
 */
package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LoginOutBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
