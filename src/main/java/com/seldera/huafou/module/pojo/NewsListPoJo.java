package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One page of articles or videos of the older API.
 */
public class NewsListPoJo<T> extends ListPoJo<T> {

    /**
     * An article (txtImageFlag 1) or a video (2).
     */
    public static class News implements MultiItemEntity {
        private String id;
        /**
         * 1 article, 2 video.
         */
        private int txtImageFlag;
        private String imgUrl;
        private String tTitle;
        private String author;
        private String tDjcs;
        /**
         * 0 until setItemType is called; getItemType returns it as it stands.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public int getTxtImageFlag() {
            return txtImageFlag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String gettTitle() {
            return tTitle;
        }

        public String getAuthor() {
            return author;
        }

        /** The read count, as text. */
        public String gettDjcs() {
            return tDjcs;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /** A banner row of the older home page. */
    public static class Intro {
    }
}
