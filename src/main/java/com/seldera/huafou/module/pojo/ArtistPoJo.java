/*
 * Holds an artist row along with a nested User that carries the avatar and the name. It also nests
 * MinePoJo, which exposes only a session key. getItemType gives 1.
 */
package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An artist of the older API; a list row of type 1.
 */
public class ArtistPoJo implements MultiItemEntity {
    private String userId;
    private String faceImgUrl;
    private String taSay;
    private int viewNum;
    private int focusFlag;
    /**
     * Name and avatar come from this nested object, while faceImgUrl sits on the artist itself.
     */
    private User user;

    public String getUserId() {
        return userId;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public String getTaSay() {
        return taSay;
    }

    public int getViewNum() {
        return viewNum;
    }

    /** 1 followed, 0 not. */
    public void setFocusFlag(int focusFlag) {
        this.focusFlag = focusFlag;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public static class User {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }

    /** The logged-in user of the older API. */
    public static class MinePoJo {
        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }
    }
}
