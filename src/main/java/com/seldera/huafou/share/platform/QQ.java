/*
 * Implements IShare for QQ; shareMessage has an empty body, so calling it neither shares nor
 * notifies.
 */
package com.seldera.huafou.share.platform;

import cn.sharesdk.framework.PlatformActionListener;

import com.seldera.huafou.share.bean.ShareEntity;

/**
 * 说明 - QQ分享
 */

public class QQ implements IShare {
    @Override
    public void shareMessage(ShareEntity shareEntity, PlatformActionListener platformActionListener) {
    }
}
