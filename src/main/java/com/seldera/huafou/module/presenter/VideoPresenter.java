/*
 * Fetches the video feed for an IVideoView and hands the outcome back to it. getVideoList sends
 * one request through the HttpService singleton with the session key from GlobalData. The callback
 * reports success or failure through getVideoListRst and ends the refresh spinner in onComplete.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.VideoPoJo;
import com.seldera.huafou.module.view.IVideoView;
import com.seldera.huafou.utils.GlobalData;

/**
 * The older paged video feed.
 */
public class VideoPresenter extends BasePresenter<IVideoView> {

    public void getVideoList() {
        // Always asks for page 1 with 10 items, so repeated calls reload the same first page
        // rather than paging on.
        HttpService.getInstance().getVideoList(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), 1, 10,
                new HttpCallback<ListPoJo<VideoPoJo>>() {
                    @Override
                    public void onSuccess(ListPoJo<VideoPoJo> result) {
                        // Every callback checks isViewAttached first, because the reply can arrive
                        // after the view has been detached, and mView must not be touched then.
                        if (isViewAttached()) {
                            mView.getVideoListRst(true, "", result);
                        }
                    }

                    @Override
                    public void onFail(String msg, ListPoJo<VideoPoJo> result) {
                        if (isViewAttached()) {
                            mView.getVideoListRst(false, msg, result);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            mView.hideRefreshLoading();
                        }
                    }
                });
    }
}
