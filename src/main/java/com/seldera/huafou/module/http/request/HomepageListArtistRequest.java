package com.seldera.huafou.module.http.request;

/**
 * 首页区域 - 艺术家列表
 *
 */
public class HomepageListArtistRequest {
    // 1 签约 2 非签约 0 所有的都传
    public int type;

    /**
     * Type 1 signed, 2 unsigned, 0 all artists.
     */
    public HomepageListArtistRequest(int type) {
        this.type = type;
    }
}
