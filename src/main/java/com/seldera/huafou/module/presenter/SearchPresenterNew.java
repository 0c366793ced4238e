/*
 * Sends a keyword search and reports the outcome to the attached search view, showing a loading
 * state while the request runs.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.SearchBean;
import com.seldera.huafou.module.view.ISearchViewNew;

import java.util.List;

public class SearchPresenterNew extends BasePresenter<ISearchViewNew> {
    /**
     * Success passes true with the bean list. Failure shows the message and passes false with a
     * null list. hideLoading runs from onComplete. Each of these steps is skipped if the view has
     * detached.
     */
    public void search(String keyword) {
        mView.showLoading();
        HttpService.getInstance().search(TAG, keyword, new HttpCallback2<List<SearchBean>>(){

            @Override
            public void onSuccess(List<SearchBean> searchBeans) {
                if(!isViewAttached()){
                    return;
                }
                mView.getListRst(true, searchBeans);
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(msg);
                mView.getListRst(false, null);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                mView.hideLoading();
            }

        });
    }
}
