/*
 * Response model holding two artist lists, hotArtists and artists, plus a hasMore flag; each
 * SubBean reports its own type field as its adapter view type.
 */
package com.seldera.huafou.module.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomepageListArtistResponse {
    public boolean hasMore;
    public List<SubBean> hotArtists;
    public List<SubBean> artists;

    public static class SubBean implements MultiItemEntity {
        /**
         * Defaults to 2, so a bean built by either of the first two constructors reports view type
         * 2.
         */
        public int type = 2;
        public String letter;
        public String nickName;
        public int userId;
        public String avatar;
        public int fanNum;

        public SubBean() {

        }

        public SubBean(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Sets both the name and the view type, so rows other than type 2 can be built in code.
         */
        public SubBean(String nickName, int type) {
            this.nickName = nickName;
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
