/*
 * Holds one user's profile page: names, images and texts, the counts viewNum, fanNum, focusNum,
 * msgUnReadNum, draftNum and couponUnUsedNum, plus level, points, an artist flag and a focus flag.
 */
package com.seldera.huafou.module.http.response;

public class PersonalPageResponse {
    public String nickName;
    public String avatar;
    public String bgImgUrl;
    public String motto;
    public String introduction;
    public String degree;
    public int viewNum;
    public int fanNum;
    public int focusNum;
    public boolean artist;
    public int level;
    public int points;
    public int msgUnReadNum;
    public int draftNum;
    public int couponUnUsedNum;
    public boolean focus;
}
