/*
 * Shares a ShareEntity to WeChat chats through ShareSDK and picks the message type from the fields
 * that are filled. A non-empty url takes priority and gives a webpage share with text and title,
 * plus an image url unless that image is blank or the literal "null". Failing that, a non-empty
 * image is sent as a local picture file, and failing that, non-empty text is sent as plain text.
 * The listener is attached before share so that the SDK result reaches the caller.
 */
package com.seldera.huafou.share.platform;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.network.net.utils.LoggerUtils;
import com.seldera.huafou.share.bean.ShareEntity;

/**
 * 说明 - 微信分享
 */

public class Wexin implements IShare {
    @Override
    public void shareMessage(ShareEntity shareEntity, PlatformActionListener platformActionListener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sharePara = new Platform.ShareParams();
        if (!TextUtils.isEmpty(shareEntity.getUrl())) {
            sharePara.setUrl(shareEntity.getUrl()); //url地址---
            sharePara.setText(shareEntity.getText());//分享给好友显示的内容----
            sharePara.setTitle(shareEntity.getTitle());  //分享的标题---------------------------------------------->
            sharePara.setShareType(Platform.SHARE_WEBPAGE); //分享的类型
            if (!TextUtils.isEmpty(shareEntity.getImage()) && !TextUtils.equals(shareEntity.getImage(), "null")) {//图片地址可能为字符串"null"，此时不设置
                sharePara.setImageUrl(shareEntity.getImage()); //网络的图片
            }
        } else if (!TextUtils.isEmpty(shareEntity.getImage())) {
            sharePara.setImagePath(shareEntity.getImage());  //本地图片路径
            sharePara.setShareType(Platform.SHARE_IMAGE);
        } else if (!TextUtils.isEmpty(shareEntity.getText())) {
            sharePara.setText(shareEntity.getText());
            sharePara.setShareType(Platform.SHARE_TEXT);
        }
        LoggerUtils.d("zxl", "getShareType:" + sharePara.getShareType());
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sharePara); // 执行分享
    }
}
