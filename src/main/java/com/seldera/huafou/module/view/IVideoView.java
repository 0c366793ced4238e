/*
 * Callback interface for the older paged video feed, with refresh callbacks from IRefreshView.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.base.view.IRefreshView;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.VideoPoJo;

/**
 * The older paged video feed.
 */
public interface IVideoView extends IBaseView, IRefreshView {
    /**
     * Carries the success flag, a message and one page of videos.
     */
    void getVideoListRst(boolean success, String message, ListPoJo<VideoPoJo> data);
}
