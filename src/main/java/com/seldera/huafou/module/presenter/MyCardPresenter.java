/*
 * Requests one page of the user's card list for an IMyCardListView2; HttpListCallback2 handles the
 * result, with the view and the action supplied through getView and getAction.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.MyCardSubListResponse;
import com.seldera.huafou.module.view.IMyCardListView2;

public class MyCardPresenter extends BasePresenter<IMyCardListView2> {

    public MyCardPresenter() {

    }

    /**
     * Calls queryMyCardActivitySublist with the type argument fixed at 0, so callers choose only
     * action, page index and page size.
     */
    public void getActiList(final String action, int pageIndex, int pageSize) {
        HttpService.getInstance().queryMyCardActivitySublist(
                TAG, pageIndex, pageSize, 0,
                new HttpListCallback2<MyCardSubListResponse<MyCardSubListResponse.SubBean>>() {
                    @Override
                    public ILoadView2 getView() {
                        return isViewAttached() ? mView : null;
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }

                    @Override
                    public void onSuccess(MyCardSubListResponse<MyCardSubListResponse.SubBean> myCardSubListResponse) {
                        super.onSuccess(myCardSubListResponse);
                    }
                });
    }
}
