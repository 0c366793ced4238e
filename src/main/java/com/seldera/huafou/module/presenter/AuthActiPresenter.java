/*
 * Fetches the current user's certification record and sends the outcome to one of three view
 * callbacks: the record on success, onUnCert for error code 400, or a general request error for
 * anything else. A loading indicator is shown before the request and hidden in onComplete while
 * the view is still attached.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.MyCertInfo;
import com.seldera.huafou.module.view.IAuthActiView;

public class AuthActiPresenter extends BasePresenter<IAuthActiView> {
    public void getCertInfo() {
        // showLoading runs before any attach check, so this method must be called while a view is
        // attached.
        mView.showLoading();
        HttpService.getInstance().getMyCertResult(TAG, new HttpCallback2<MyCertInfo>() {
            @Override
            public void onSuccess(MyCertInfo result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onCertInfoSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                // 未认证
                if (errCode == 400) {
                    mView.onUnCert();
                } else {
                    // Any failure code other than 400 ends here and shows the server's message as
                    // an ordinary request error.
                    mView.showRequestError(errMsg);
                }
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
