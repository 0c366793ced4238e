/*
 * Requests one page of the user's activity list for an IMyActiListView2 and leaves all handling of
 * the result to HttpListCallback2, which reads the view and the action through getView and
 * getAction.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.ActivitySubListResponse;
import com.seldera.huafou.module.view.IMyActiListView2;

public class MyActiListPresenter extends BasePresenter<IMyActiListView2> {

    public MyActiListPresenter() {

    }

    /**
     * type is passed to queryActivitySublist next to the page index and size; the presenter does
     * not check it.
     */
    public void getActiList(final String action, int pageIndex, int pageSize, int type) {
        HttpService.getInstance().queryActivitySublist(
                TAG, pageIndex, pageSize, type,
                new HttpListCallback2<ActivitySubListResponse<ActivitySubListResponse.SubBean>>() {
                    @Override
                    public ILoadView2 getView() {
                        // The view while attached, null otherwise, checked each time the callback
                        // asks.
                        return isViewAttached() ? mView : null;
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }
                });
    }
}
