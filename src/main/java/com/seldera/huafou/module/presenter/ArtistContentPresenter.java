/*
 * Groups presenters for artist and account screens. ArtistContentPresenter loads paged lists of
 * articles, exhibitions and videos through HttpListCallback, which pulls the view and the caller's
 * action string from each anonymous callback instead of receiving them directly. The nested static
 * presenters handle login, SMS codes, registration, password reset and phone change with
 * HttpCallback: showLoading before each request, a result or error to the view, then hideLoading
 * in onComplete. Every callback that touches mView checks isViewAttached first. Requests that need
 * a session read the session key from GlobalData at call time.
 */
package com.seldera.huafou.module.presenter;

import android.text.TextUtils;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.base.load.HttpListCallback;
import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.constant.Constant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.FlagPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.pojo.VideoPoJo;
import com.seldera.huafou.module.view.IArtistView;
import com.seldera.huafou.module.view.INewsView;
import com.seldera.huafou.utils.GlobalData;

/**
 * getView returns mView as an ILoadView, so INewsView must be assignable to ILoadView for this to
 * compile.
 */
public class ArtistContentPresenter extends BasePresenter<INewsView> {

    /**
     * Passes the session key read from GlobalData at call time, with the filters and paging values
     * unchanged. No showLoading or hideLoading is called here, so any loading state is left to
     * HttpListCallback and the view it obtains from getView.
     */
    public void getArticles(String action, String classify, boolean needPhoto, int page, int pageSize, String order, String map){
        HttpService.getInstance().getArticles(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(),
                classify, needPhoto, page, pageSize, order, map, new HttpListCallback<NewsListPoJo<NewsListPoJo.News>>() {
            @Override
            public ILoadView getView() {
                // Returns null once the view is detached, so the list callback is handed null
                // instead of a detached view.
                if(isViewAttached()){
                    return mView;
                }
                return null;
            }

            @Override
            public String getAction() {
                // action is captured by the anonymous class, so it must stay effectively final; it
                // is returned unchanged on every call.
                return action;
            }
        });
    }

    /**
     * Same flow as getArticles, with userId in place of the article filters; the session key is
     * again read from GlobalData.
     */
    public void getExhibition(String action, String userId, int page, int pageSize){
        HttpService.getInstance().getExhibition(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(),
                userId, page, pageSize, new HttpListCallback<NewsListPoJo<NewsListPoJo.News>>() {
            @Override
            public ILoadView getView() {
                if(isViewAttached()){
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
     * Unlike the other two list loads, this request carries no session key, only the keyword and
     * paging values. The result type is ListPoJo of VideoPoJo rather than NewsListPoJo.
     */
    public void getVideoList(String action, String keyWord, int page, int pageSize){
        HttpService.getInstance().getVideoList(TAG, "YOUR_APP_ID", keyWord, page, pageSize, new HttpListCallback<ListPoJo<VideoPoJo>>() {
            @Override
            public ILoadView getView() {
                if(isViewAttached()){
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

    public static class VersionPresenter extends BasePresenter<IArtistView.IVersionView>{
        public void appUpdateCheck(String appId, String deviceType, boolean isUpdate){

        }
    }

    /**
     * Login takes a mobile number and captcha. On success the MinePoJo goes to sendLoginResult; on
     * failure only the error message reaches the view, through showRequestError.
     */
    public static class LoginPresenter extends BasePresenter<IArtistView.ILoginView>{
        public void login(String mobile, String captcha){
            // Called without the attached check, so login must only run while a view is attached.
            mView.showLoading();
            HttpService.getInstance().login(TAG, "YOUR_APP_ID", mobile, captcha, new HttpCallback<ArtistPoJo.MinePoJo>() {
                @Override
                public void onSuccess(ArtistPoJo.MinePoJo pojo) {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.sendLoginResult(pojo);
                }

                @Override
                public void onFail(String errorMessage, ArtistPoJo.MinePoJo minePoJo) {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.showRequestError(errorMessage);
                }

                @Override
                public void onComplete() {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.hideLoading();
                }
            });
        }
    }

    public static class RegisterPresenter extends BasePresenter<IArtistView.IRegisterView>{
        /**
         * messageType is sent as given; ModifyPhonePresenter calls the same endpoint with a fixed
         * type instead.
         */
        public void sendPhoneMsg(String mobile, String messageType){
            mView.showLoading();
            HttpService.getInstance().sendSmsCode(TAG, "YOUR_APP_ID", mobile, messageType, new HttpCallback<FlagPoJo>() {
                @Override
                public void onSuccess(FlagPoJo pojo) {
                    if(!isViewAttached()){
                        return;
                    }
                    // Success carries no message, so null is passed; failure passes the server's
                    // message with false.
                    mView.sendMsgResult(true, null);
                }

                @Override
                public void onFail(String errorMessage, FlagPoJo flagPoJo) {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.sendMsgResult(false, errorMessage);
                }

                @Override
                public void onComplete() {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.hideLoading();
                }
            });
        }

        /**
         * register and findPwd report through the same sendResult callback, so the view cannot
         * tell from the callback alone which request finished.
         */
        public void register(String phone, String password, String msg){
            mView.showLoading();
            HttpService.getInstance().register(TAG, "YOUR_APP_ID", phone, password, msg, new HttpCallback<FlagPoJo>() {
                @Override
                public void onSuccess(FlagPoJo pojo) {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.sendResult(true, null);
                }

                @Override
                public void onFail(String errorMessage, FlagPoJo flagPoJo) {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.sendResult(false, errorMessage);
                }

                @Override
                public void onComplete() {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.hideLoading();
                }
            });
        }

        /**
         * Sends phone, new password and SMS code the same way as register, differing only in the
         * HttpService endpoint.
         */
        public void findPwd(String phone, String password, String msg){
            mView.showLoading();
            HttpService.getInstance().findPwd(TAG, "YOUR_APP_ID", phone, password, msg, new HttpCallback<FlagPoJo>() {
                @Override
                public void onSuccess(FlagPoJo pojo) {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.sendResult(true, null);
                }

                @Override
                public void onFail(String errorMessage, FlagPoJo flagPoJo) {
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.sendResult(false, errorMessage);
                }

                @Override
                public void onComplete() {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.hideLoading();
                }
            });
        }
    }

    /**
     * Phone-change flow: sendPhoneMsg requests an SMS code with type Constant.TYPE_PHONE_CHANGE,
     * then changeMobile submits the old number, new number and code with the session key. The
     * presenter keeps no state between the two, so the caller passes the code along.
     */
    public static class ModifyPhonePresenter extends BasePresenter<IArtistView.IModifyPhoneView>{
        public void sendPhoneMsg(String mobile){
            mView.showLoading();
            HttpService.getInstance().sendSmsCode(TAG, "YOUR_APP_ID", mobile, Constant.TYPE_PHONE_CHANGE, new HttpCallback<FlagPoJo>() {
                @Override
                public void onSuccess(FlagPoJo pojo) {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.sendMsgResult(true, null);
                }

                @Override
                public void onFail(String errorMessage, FlagPoJo flagPoJo) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Failure both shows the error and reports false with the same message, unlike
                    // RegisterPresenter, which only reports.
                    mView.showRequestError(errorMessage);
                    mView.sendMsgResult(false, errorMessage);
                }

                @Override
                public void onComplete() {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.hideLoading();
                }
            });
        }

        public void changeMobile(String oldMobile, String mobile, String code){
            mView.showLoading();
            // The session key is read from GlobalData when the request is made, so a later change
            // to it does not affect this call.
            HttpService.getInstance().changeMobile(TAG, "YOUR_APP_ID", oldMobile, mobile, code, GlobalData.getInstance().getSessionKey(), new HttpCallback<FlagPoJo>() {
                @Override
                public void onSuccess(FlagPoJo pojo) {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.sendResult(true, null);
                }

                @Override
                public void onFail(String errorMessage, FlagPoJo flagPoJo) {
                    if (!isViewAttached()) {
                        return;
                    }
                    if(TextUtils.isEmpty(errorMessage)){
                        mView.showRequestError(errorMessage);
                    }else {
                        mView.sendResult(false, errorMessage);
                    }
                }

                @Override
                public void onComplete() {
                    if(!isViewAttached()){
                        return;
                    }
                    mView.hideLoading();
                }
            });
        }
    }
}
