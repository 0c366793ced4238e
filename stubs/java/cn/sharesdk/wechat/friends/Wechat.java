// Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: a share goes to the
// system share sheet instead of the WeChat client, and its outcome is reported to the listener.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
