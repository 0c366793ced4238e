/*
 * Backs a user cycle list screen: it loads paged entries filtered by type and ordered by sort, and
 * lets the user follow or unfollow from the list. Paged results flow through a list callback that
 * reads the view and action tag from this presenter. The follow calls show loading, report a
 * boolean result with an empty message, and hide loading on completion. Follow and unfollow share
 * focusLike and differ only in passing 1 or 2 and in which view method receives the result.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.UserCycleListResponse;
import com.seldera.huafou.module.view.IUserCycleListView2;

public class UserCyclePresenter extends BasePresenter<IUserCycleListView2> {
    /**
     * 圈子
     * @param action
     * @param page
     * @param pageSize
     * @param type
     * @param sort
     */
    public void userCycleList(final String action,int page, int pageSize,int type,int sort) {
        // The service takes type first and then page, pageSize and sort, which is not the order
        // this method receives them in, so the arguments are rearranged here.
        HttpService.getInstance().userCycleList(TAG , type, page, pageSize,sort,
                new HttpListCallback2<UserCycleListResponse<UserCycleListResponse.SubBean>>(){
                    @Override
                    public ILoadView2 getView() {
                        if(isViewAttached()){
                            return mView;
                        }else{
                            return null;
                        }
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }
                });
    }
    //关注
    public void addUserFollow(Integer followId) {
        // The view must be attached on entry, because showLoading runs before any attachment
        // check.
        mView.showLoading();
        HttpService.getInstance().focusLike(TAG, followId, 1, new HttpCallback2<Object>(){

            @Override
            public void onSuccess(Object o) {
                if(!isViewAttached()){
                    return;
                }
                mView.addUserFollowRst(true,"");
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(msg);
                mView.addUserFollowRst(false,"");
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

    //取消关注
    public void delUserFollow(int id) {
        mView.showLoading();
        HttpService.getInstance().focusLike(TAG, id, 2, new HttpCallback2<Object>(){

            @Override
            public void onSuccess(Object o) {
                if(!isViewAttached()){
                    return;
                }
                mView.delUserFollow(true,"");
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(msg);
                // On failure the error message is shown before delUserFollow gets false, so both
                // reach the view in that order.
                mView.delUserFollow(false, "");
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
