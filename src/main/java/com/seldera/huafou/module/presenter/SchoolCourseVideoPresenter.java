/*
 * Requests one page of school course videos and hands the response to a list callback, which
 * reports to the attached view under the action tag chosen by the caller.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.VideoListResponse;
import com.seldera.huafou.module.view.ISchoolCourseVideoView2;

public class SchoolCourseVideoPresenter extends BasePresenter<ISchoolCourseVideoView2> {
    /**
     * getAction returns the action string unchanged so the callback can label the result for the
     * view, and page and pageSize go to the service in the order given.
     */
    public void getVideoList(final String action,int page, int pageSize) {
        HttpService.getInstance().videoList(TAG, page, pageSize,
                new HttpListCallback2<VideoListResponse>(){
                    @Override
                    public ILoadView2 getView() {
                        // Once the view has detached, getView returns null instead of mView, so
                        // the callback gets no view to update.
                        if(isViewAttached()){
                            return mView;
                        }else{
                            return null;
                        }
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }
                });
    }
}
