/*
 * Integer codes that name in-app events, one per constant, for senders and receivers to compare.
 * Codes 4096 to 4110 run one after another, and the last code, 4374, sits outside that run. Every
 * value is distinct, and a new event needs a code not already used here or receivers would mix up
 * two events.
 */
package com.seldera.huafou.module.constant;

public class EventConstant {
    public static final int EVENT_REFRESH_USER = 4096;  // 刷新用户信息
    public static final int EVENT_REFRESH_ARTIST = 4097;  // 更新首页画师推荐列表
    public static final int EVENT_REFRESH_ARTIST_FOCUS = 4098;  // 首页推荐画师列表中关注后刷新画家
    public static final int EVENT_SHOW_LOADING_FOR_LIKE = 4099;
    public static final int EVENT_HIDE_LOADING_FOR_LIKE = 4100;
    public static final int EVENT_USER_INTRODUCTION = 4101;  // 显示引导页
    public static final int EVENT_FINISH_PUBLISH_ACTIVITY = 4102;     // 结束 掉发布
    public static final int EVENT_DELETE_CG = 4103;     // 删除 草稿，或资讯
    public static final int EVENT_PAY_RESULT = 4104;     // 支付结果
    public static final int EVENT_PAY_TO_HOME = 4105;  //  服务付费成功回到主页面
    public static final int EVENT_PAY_TO_INVITE = 4106;  //  邀请 付费成功回到主页面
    public static final int EVENT_JUMP_SCHOOL_VIDEO = 4107;
    public static final int EVENT_IMG_SCAN_RESULT = 4108;
    public static final int EVENT_MSG_REFRESH = 4109;
    public static final int EVENT_REFRESH_MEMBER = 4110;
    public static final int EVENT_FINISH_PUBLISH_TO_HOME_ACTIVITY = 4374;  //  发布成功回到主页
}
