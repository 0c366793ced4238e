/*
 * Submits a certification request body and tells the view only whether it went through:
 * onAuthResult on success, or the server message through showRequestError on failure. The loading
 * indicator is shown first and hidden in onComplete while the view is still attached.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.CertificateRequest;
import com.seldera.huafou.module.view.IAuthView;

public class AuthPresenter extends BasePresenter<IAuthView> {
    public void auth(CertificateRequest body) {
        mView.showLoading();
        // The response is typed as Object and never read; success is signalled only by the
        // onAuthResult call.
        HttpService.getInstance().memberCertificate(TAG, body, new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onAuthResult();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errMsg);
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
