package com.seldera.huafou.module.http.response;

/**
 * Home tab configuration; type picks which tab is shown.
 */
public class HomepageConfigResponse {
    public class SubBean {
        public int type; //0 推荐 1 关注 2 视频 3 画圈 4 耕程
        public String name;
    }
}
