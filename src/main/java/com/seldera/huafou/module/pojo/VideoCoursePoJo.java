/*
 * Holds one video course entry in public fields that are null or 0 until set. It reports item type
 * 0 to a MultiItemEntity adapter and is Serializable so it can be handed on whole.
 */
package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VideoCoursePoJo implements MultiItemEntity, Serializable {

    /**
     * viewNum : 104
     * resourceId : f97c56ad78ed498f8068408b7e353c39
     * createdAt : 1539757204000
     * type : 2
     * userId : 30754
     */

    public int viewNum;
    public String imgUrl;
    public String resourceId;
    public String createdAt;
    public String detailUrl;
    public String title;
    public String avatar;
    public String author;
    public String type;
    public int userId;

    /**
     * The constant 0 differs from the 1 used by FlashPoJo and SketchBasePoJo, so one adapter can
     * give them different layouts.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
