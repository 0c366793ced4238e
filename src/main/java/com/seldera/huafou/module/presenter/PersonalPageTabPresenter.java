/*
 * Loads one page of a user's articles for an INewsView2 by passing userId, page, pageSize and type
 * straight to HttpService. The shared HttpListCallback2 is given the caller's action tag and gets
 * the view only while it is attached, or null otherwise.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.view.INewsView2;

public class PersonalPageTabPresenter extends BasePresenter<INewsView2> {
    public void personalPageArticlesList(String action, Integer userId, int page, int pageSize, int type) {
        HttpService.getInstance().personalPageArticlesList(TAG, userId, page, pageSize, type, new HttpListCallback2<HomepageListResponse<HomepageListResponse.SubBean>>() {
            @Override
            public String getAction() {
                return action;
            }

            @Override
            public ILoadView2 getView() {
                return isViewAttached() ? mView : null;
            }
        });
    }
}
