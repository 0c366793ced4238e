/*
 * Loads pages of blocked authors for a list view and lifts a ban when asked. Paging results go
 * through HttpListCallback2, which gets the view and the caller's action string from the overrides
 * here. The ban call instead hands the caller's own callback straight to HttpService.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.AuthorBanRequest;
import com.seldera.huafou.module.http.request.BlackListRequest;
import com.seldera.huafou.module.http.response.BlackListResponse;
import com.seldera.huafou.module.view.IBlackListView2;

public class BlackListPresenter extends BasePresenter<IBlackListView2> {
    /**
     * action is captured and returned unchanged through getAction for the shared list callback to
     * use alongside the page.
     */
    public void getBlackList(final String action, int pageNum, int pageSize) {
        HttpService.getInstance().blackList(TAG, new BlackListRequest(pageNum, pageSize), new HttpListCallback2<BlackListResponse<BlackListResponse.SubBean>>() {
            @Override
            public ILoadView2 getView() {
                // Once the view has detached, the shared callback gets null instead of the old
                // mView reference.
                if (isViewAttached()) {
                    return mView;
                }
                return null;
            }

            @Override
            public String getAction() {
                return action;
            }
        });
    }

    /**
     * No attach checks wrap this request: the caller's callback receives success, failure and
     * completion directly and has to deal with a detached view itself.
     */
    public void cancelAuthorBan(int authorId, HttpCallback2<Object> callback) {
        // type 2: lift the ban
        HttpService.getInstance().authorBan(TAG, new AuthorBanRequest(2, authorId), callback);
    }
}
