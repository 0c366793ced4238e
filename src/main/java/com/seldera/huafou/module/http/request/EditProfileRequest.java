/*
 * Profile edit body.
 */
package com.seldera.huafou.module.http.request;

/**
 * 编辑个人信息参数
 */

public class EditProfileRequest {

    public String avatar;
    public String nickName;
    public String bgImgUrl;
    public String motto;

    /**
     * Leaves bgImgUrl and motto null, so Gson omits them and only avatar and nickName are sent.
     */
    public EditProfileRequest(String avatar, String nickName) {
        this.avatar = avatar;
        this.nickName = nickName;
    }

    public EditProfileRequest(String avatar, String nickName, String bgImgUrl,
                              String motto) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.bgImgUrl = bgImgUrl;
        this.motto = motto;
    }

}
