/*
 * Response model for a paged home list plus one RecommendAdPoJo ad. Its SubBean has the same
 * fields, constants and getItemType logic as HomepageConcernResponse.SubArticleBean, so the two
 * view-type mappings stay consistent only if both are edited together.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;
import com.seldera.huafou.module.pojo.RecommendAdPoJo;

import java.io.Serializable;

public class HomepageListResponse<T> extends ListPoJo2<T> {
    public RecommendAdPoJo ad;

    /**
     * Inner (non-static) class, so constructing one in code needs an enclosing
     * HomepageListResponse instance.
     */
    public class SubBean implements MultiItemEntity, Serializable {
        public static final int TYPE_TEXT_IMG = 0;
        public static final int TYPE_VIDEO = 1;
        /**
         * Distinct int view types returned by getItemType, with the same values as in
         * HomepageConcernResponse.
         */
        public static final int TYPE_VIDEO_TAB = 629145;
        public static final int TYPE_OTHER_TAB = 559240;
        public static final int TYPE_USER_TAB = 489335;
        public String resourceId;
        public String letter;
        public String author;
        public int userId;
        public String nickName;
        public int type;
        public String avatar;
        public boolean focus;
        public String createdAt;
        public String title;
        public String imgUrl;
        public String videoUrl;
        public String description;
        public String detailUrl;
        public int viewNum;
        public int likeNum;
        public boolean like;
        public int status;
        public int from;
        public int fanNum;
        public boolean hasFocus;
        public String publishTimeDisplay;
        public String failReason;
        /**
         * Default 0 leaves the choice to type; -1 and -2 override it.
         */
        public int itemType = TYPE_TEXT_IMG;

        @Override
        public int getItemType() {
            // Example: itemType 0 with type 1 gives TYPE_OTHER_TAB, itemType 0 with type 3 gives
            // TYPE_VIDEO_TAB, and itemType -2 gives TYPE_USER_TAB whatever type holds.
            if (itemType == -2) {
                return TYPE_USER_TAB;
            } else if (itemType == -1) {
                return TYPE_VIDEO_TAB;
            } else {
                return (type == TYPE_TEXT_IMG || type == TYPE_VIDEO) ? TYPE_OTHER_TAB : TYPE_VIDEO_TAB;
            }
        }
    }
}
