/*
 * Loads the detail of one activity by its order code for an IMyActiDetailView, showing loading
 * before the request and hiding it in onComplete while the view is attached.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.MyActiDetailPoJo;
import com.seldera.huafou.module.view.IMyActiDetailView;

public class MyActiDetailPresenter extends BasePresenter<IMyActiDetailView> {

    public MyActiDetailPresenter() {

    }

    /**
     * orderCode goes to queryMyActiDetail as given, and the returned MyActiDetailPoJo is handed to
     * onQueryDetailSuccess without checks, so a null body reaches the view as null. Failures show
     * only the error text, with no separate result call.
     */
    public void getMyActiDetail(String orderCode) {
        mView.showLoading();
        HttpService.getInstance().queryMyActiDetail(
                TAG, orderCode, new HttpCallback2<MyActiDetailPoJo>() {
                    @Override
                    public void onSuccess(MyActiDetailPoJo bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.onQueryDetailSuccess(bean);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        mView.showRequestError(errorMsg);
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
