/*
 * Contract each platform sharer meets: send a ShareEntity, passing the listener that receives the
 * outcome.
 */
package com.seldera.huafou.share.platform;

import cn.sharesdk.framework.PlatformActionListener;

import com.seldera.huafou.share.bean.ShareEntity;

public interface IShare {
    void shareMessage(ShareEntity shareEntity, PlatformActionListener platformActionListener);
}
