/*
 * Groups two presenters as static nested classes, each method wrapping one HttpService call and
 * reporting to its IUserView. Every method follows the same order: showLoading on the view before
 * the request, then a result or error callback, then onComplete hides the loading. Each callback
 * checks isViewAttached first, so a reply that arrives after the view has detached is dropped. A
 * method that starts a request calls mView.showLoading directly, so it must be called while a view
 * is attached.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.LoginRequest;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.request.SendSmsRequest;
import com.seldera.huafou.module.http.response.LoginResponse;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.view.IUserView;

/**
 * Presenters of the account screens on the current API.
 */
public class UserPresenter {

    /**
     * Phone login: sends the SMS code, then logs in with it (and the push registration id that
     * LoginRequest adds).
     */
    public static class LoginPresenter extends BasePresenter<IUserView.ILoginView> {
        public void sendSms(String phone) {
            mView.showLoading();
            HttpService.getInstance().sendSms(TAG, new SendSmsRequest(phone), new HttpCallback2<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        // The response body is ignored; success alone is reported.
                        mView.sendSmsResult();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (isViewAttached()) {
                        mView.showRequestError(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        mView.hideLoading();
                    }
                }
            });
        }

        public void login(String phone, String code) {
            mView.showLoading();
            HttpService.getInstance().login(TAG, new LoginRequest(phone, code), new HttpCallback2<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse data) {
                    if (isViewAttached()) {
                        // Success passes the LoginResponse with a null message, and failure passes
                        // null data with the message, so the view branches on the first argument.
                        mView.loginResult(true, data, null);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (isViewAttached()) {
                        mView.loginResult(false, null, msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        // hideLoading comes before loginComplete, so the view has left its loading
                        // state when loginComplete runs.
                        mView.hideLoading();
                        mView.loginComplete();
                    }
                }
            });
        }
    }

    /**
     * Profile settings: logout, and the signature for uploading a new avatar.
     */
    public static class ModifyUserInfoPresenter extends BasePresenter<IUserView.IModifyUserInfoView> {
        public void logout() {
            mView.showLoading();
            HttpService.getInstance().logout(TAG, new HttpCallback2<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        // The response body is ignored; success alone triggers logoutResult.
                        mView.logoutResult();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (isViewAttached()) {
                        mView.showRequestError(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        mView.hideLoading();
                    }
                }
            });
        }

        public void ossSign() {
            mView.showLoading();
            HttpService.getInstance().ossSign(TAG, new OssSignRequest(2), new HttpCallback2<OssSignResponse>() {
                @Override
                public void onSuccess(OssSignResponse response) {
                    if (isViewAttached()) {
                        mView.ossSignResult(true, response);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (isViewAttached()) {
                        mView.showRequestError(msg);
                        // Unlike logout, a failure here also reports ossSignResult(false, null),
                        // so the view hears back on the signature either way.
                        mView.ossSignResult(false, null);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        mView.hideLoading();
                    }
                }
            });
        }
    }
}
