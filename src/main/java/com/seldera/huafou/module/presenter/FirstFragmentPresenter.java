/*
 * Backs the first home fragment with four independent requests: homepage configuration, daily
 * sign-in, the sign-in reward table and the signed-in count. homepageConfig uses HttpCallback2,
 * whose failures carry an error code. The three sign-in calls use HttpCallback with the fixed id
 * string and the GlobalData session key. On failure every method still calls its result method
 * with null data. getSignInBase and getSignedInNum pass the message in that same call, while
 * homepageConfig and signIn report it separately.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.HomepageConfigResponse;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;
import com.seldera.huafou.module.view.FirstFragmentView;
import com.seldera.huafou.utils.GlobalData;

import java.util.ArrayList;
import java.util.List;

public class FirstFragmentPresenter extends BasePresenter<FirstFragmentView> {

    /**
     * homepageConfigRst receives the config list on success and null on failure, so the view has
     * to accept a null list.
     */
    public void homepageConfig() {
        mView.showLoading();
        HttpService.getInstance().homepageConfig(TAG, new HttpCallback2<List<HomepageConfigResponse.SubBean>>() {
            @Override
            public void onSuccess(List<HomepageConfigResponse.SubBean> result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.homepageConfigRst(result);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                // The null result is delivered before the error message, so the view handles the
                // empty result first.
                mView.homepageConfigRst(null);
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

    /**
     * signInRst gets the SignInPoJo on success or null on failure; on failure the error text also
     * goes to showRequestError.
     */
    public void signIn(){
        mView.showLoading();
        HttpService.getInstance().qiandao(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),
                new HttpCallback<SignInPoJo>() {
                    @Override
                    public void onSuccess(SignInPoJo result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.signInRst(result);
                    }

                    @Override
                    public void onFail(String msg, SignInPoJo result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.signInRst(null);
                        mView.showRequestError(msg);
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

    /**
     * getSignInBaseRst carries data and message together: (list, null) on success and (null, msg)
     * on failure.
     */
    public void getSignInBase(){
        mView.showLoading();
        HttpService.getInstance().getSignInBase(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),
                new HttpCallback<ArrayList<SignInPearlPoJo>>() {
                    @Override
                    public void onSuccess(ArrayList<SignInPearlPoJo> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getSignInBaseRst(result,null);
                    }

                    @Override
                    public void onFail(String msg, ArrayList<SignInPearlPoJo> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getSignInBaseRst(null,msg);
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

    /**
     * Uses the same (data, null) or (null, msg) pairing as getSignInBase. No showLoading call
     * comes before this request, but onComplete calls hideLoading like the others.
     */
    public void getSignedInNum(){
        HttpService.getInstance().getSignedInNum(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),
                new HttpCallback<SignNumPoJo>() {
                    @Override
                    public void onSuccess(SignNumPoJo result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getSignedInNumRst(result,null);
                    }

                    @Override
                    public void onFail(String msg, SignNumPoJo result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getSignedInNumRst(null,msg);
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
