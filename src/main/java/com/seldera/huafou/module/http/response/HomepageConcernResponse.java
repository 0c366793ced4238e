/*
 * Response model that adds two collections to its paged base: articles, whose element type is the
 * class parameter T, and artist, a list of SubArtistBean rows. SubArticleBean turns each article
 * into one of three large view-type constants for a multi-type adapter. It checks its itemType
 * override first and falls back to its content type.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.io.Serializable;
import java.util.List;

public class HomepageConcernResponse<T> extends ListPoJo2<T> {
    /**
     * Typed by T rather than SubArticleBean, so the element type is fixed by the code that
     * declares the response.
     */
    public List<T> articles;
    public List<SubArtistBean> artist;

    public class SubArticleBean implements MultiItemEntity, Serializable {
        public static final int TYPE_TEXT_IMG = 0;
        public static final int TYPE_VIDEO = 1;
        /**
         * The three tab constants are distinct ints used only as view types, kept apart from the 0
         * and 1 content type codes.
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
         * Defaults to 0, which falls through to the type-based branch of getItemType; setting -1
         * or -2 forces a view type.
         */
        public int itemType = TYPE_TEXT_IMG;

        @Override
        public int getItemType() {
            // Example: itemType -2 gives TYPE_USER_TAB and -1 gives TYPE_VIDEO_TAB; otherwise type
            // 0 or 1 gives TYPE_OTHER_TAB and any other type, for example 2, gives TYPE_VIDEO_TAB.
            if (itemType == -2) {
                return TYPE_USER_TAB;
            } else if (itemType == -1) {
                return TYPE_VIDEO_TAB;
            } else {
                return (type == TYPE_TEXT_IMG || type == TYPE_VIDEO) ? TYPE_OTHER_TAB : TYPE_VIDEO_TAB;
            }
        }
    }

    /**
     * Static, unlike SubArticleBean, so rows can be created without an enclosing response
     * instance.
     */
    public static class SubArtistBean {
        public String letter;
        public String nickName;
        public int userId;
        public String avatar;
        public int fanNum;
    }
}
