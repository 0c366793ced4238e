/*
 * Loads paged lists for three training screens (activity training, course training and sketching),
 * all through one view type. Each method sends page and pageSize to its own service call. A list
 * callback then fetches the attached view and the caller's action tag, and gets no view once the
 * screen has detached. Course and sketch lists both use the course list response type, while
 * activity training uses its own.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.CourseListResponse;
import com.seldera.huafou.module.http.response.TrainingListResponse;
import com.seldera.huafou.module.view.ITrainingView2;

public class TrainingPresenter extends BasePresenter<ITrainingView2> {
    /**
     * 活动培训列表
     * @param page
     * @param pageSize
     */
    public void trainingList(final String action,int page, int pageSize) {
        HttpService.getInstance().trainingList(TAG, page, pageSize,
                new HttpListCallback2<TrainingListResponse<TrainingListResponse.SubBean>>(){
                    @Override
                    public ILoadView2 getView() {
                        // A null view after detaching gives the callback nothing to update.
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

    /**
     * 课程培训列表
     * @param page
     * @param pageSize
     */
    public void courseList(final String action,int page, int pageSize) {
        // The parameters mirror trainingList, and only the endpoint and response type change, so
        // the view must handle CourseListResponse data under the same action tags.
        HttpService.getInstance().courseList(TAG, page, pageSize,
                new HttpListCallback2<CourseListResponse<CourseListResponse.SubBean>>(){
                    @Override
                    public ILoadView2 getView() {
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

    /**
     * 写生
     * @param page
     * @param pageSize
     */
    public void sketchList(final String action,int page, int pageSize) {
        // Sketching results reuse CourseListResponse, so a view that reads them can treat sketch
        // and course pages the same way.
        HttpService.getInstance().sketchList(TAG, page, pageSize,
                new HttpListCallback2<CourseListResponse<CourseListResponse.SubBean>>(){
                    @Override
                    public ILoadView2 getView() {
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
