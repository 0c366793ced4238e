package com.seldera.huafou.share.platform;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.base.network.net.utils.LoggerUtils;
import com.seldera.huafou.share.bean.ShareEntity;

/**
 * 说明 - 朋友圈分享
 */

public class Moment implements IShare {
    @Override
    public void shareMessage(ShareEntity shareEntity, PlatformActionListener platformActionListener) {
        // With a url this is a webpage share with that url; without one, an image (the local
        // cache path saved by ShareDialog) is shared as a picture, and otherwise the text. Title,
        // text and image are added only when non-empty.
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sharePara = new Platform.ShareParams();
        if (TextUtils.isEmpty(shareEntity.getUrl()) && !TextUtils.isEmpty(shareEntity.getImage())) {
            sharePara.setImagePath(shareEntity.getImage());
            sharePara.setShareType(Platform.SHARE_IMAGE);
        } else if (TextUtils.isEmpty(shareEntity.getUrl())) {
            sharePara.setShareType(Platform.SHARE_TEXT);
        } else {
            sharePara.setUrl(shareEntity.getUrl());
            sharePara.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (!TextUtils.isEmpty(shareEntity.getTitle())) {
            sharePara.setTitle(shareEntity.getTitle());
        }
        if (!TextUtils.isEmpty(shareEntity.getText())) {
            sharePara.setText(shareEntity.getText());
        }
        if (!TextUtils.isEmpty(shareEntity.getImage())) {
            sharePara.setImageUrl(shareEntity.getImage());
        }
        LoggerUtils.d("zxl", "getShareType:" + sharePara.getShareType());
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sharePara);
    }
}
