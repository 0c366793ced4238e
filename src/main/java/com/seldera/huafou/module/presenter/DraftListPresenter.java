/*
 * Loads pages of drafts for an IDraftListView2. The page number and size go to HttpService, and
 * the shared HttpListCallback2 handles the result using the view (only while attached) and the
 * action string captured from the caller.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.DraftListResponse;
import com.seldera.huafou.module.view.IDraftListView2;

public class DraftListPresenter extends BasePresenter<IDraftListView2> {
    public void draftList(final String action, int pageNum, int pageSize) {
        HttpService.getInstance().draftList(TAG, pageNum, pageSize, new HttpListCallback2<DraftListResponse<DraftListResponse.SubBean>>() {
            @Override
            public ILoadView2 getView() {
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
}
