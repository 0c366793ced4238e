// Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: a share goes to the
// system share sheet instead of the WeChat client, and its outcome is reported to the listener.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
