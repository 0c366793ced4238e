/*
 * Holds an artist's logo and nickname as a list row whose view type is 2 unless the second
 * constructor is given another type.
 */
package com.seldera.huafou.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArtistBean implements MultiItemEntity {
    public int type = 2;
    public String logo;
    public String nickName;

    public ArtistBean(String nickName) {
        this.nickName = nickName;
    }

    public ArtistBean(String nickName, int type) {
        this.nickName = nickName;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
