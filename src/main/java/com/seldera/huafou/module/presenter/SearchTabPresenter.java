/*
 * Backs a search tab screen: it loads paged search results by type and lets the user follow or
 * unfollow another user. Result pages go through a list callback that takes the view and action
 * tag from this presenter. The follow calls drive the view directly with loading, an error message
 * and a true or false result. Both follow actions use the same focusLike request and differ only
 * in the number they pass and the view method they report to.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.view.ISearchTabView2;

public class SearchTabPresenter extends BasePresenter<ISearchTabView2> {

    /**
     * 搜索结果列表接口
     * @param search
     * @param page
     * @param pageSize
     * @param type
     */
    public void searchResultList(final String action,String search, int page, int pageSize,int type) {
        // Arguments go to the service as search, page, pageSize, type, which matches this method's
        // own order after the action.
        HttpService.getInstance().searchResultList(TAG , search, page, pageSize,type,
                new HttpListCallback2<HomepageListResponse<HomepageListResponse.SubBean>>(){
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
        mView.showLoading();
        // Follow passes 1 to focusLike, while delUserFollow below passes 2 to the same call.
        HttpService.getInstance().focusLike(TAG, followId, 1, new HttpCallback2<Object>(){

            @Override
            public void onSuccess(Object o) {
                if(!isViewAttached()){
                    return;
                }
                // Both outcomes pass an empty message, so only the boolean tells success from
                // failure.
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
        // As with addUserFollow, the view must already be attached, because showLoading runs
        // before any attachment check.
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
