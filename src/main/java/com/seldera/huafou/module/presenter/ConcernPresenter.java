/*
 * Serves the followed-users feed and follow and unfollow actions for an IConcernView. concernList
 * pages through the feed with HttpListCallback2, copies the response's articles into contents
 * before the shared list handling runs, and then also passes the whole response to concernSuccess.
 * addUserFollow and delUserFollow both call focusLike with the user id and differ only in the
 * action code: 1 to follow, 2 to unfollow. Each reports back with that id. The two follow calls
 * show loading first, and all three hide it when their request completes.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.HomepageConcernResponse;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.view.IConcernView;

public class ConcernPresenter extends BasePresenter<IConcernView> {
    public void concernList(final String action, int type, int pageNum, int pageSize) {
        // Note the argument order: type comes after the page arguments in the HttpService call,
        // although it comes before them in this method's signature.
        HttpService.getInstance().homepageConcern(TAG, pageNum, pageSize, type, new HttpListCallback2<HomepageConcernResponse<HomepageListResponse.SubBean>>() {
            @Override
            public void onSuccess(HomepageConcernResponse<HomepageListResponse.SubBean> result) {
                // The article list is copied into contents ahead of super.onSuccess, so the shared
                // handler gets the response with both fields pointing at the same items.
                result.contents = result.articles;
                super.onSuccess(result);
                // Runs after the base handler, while the view is attached.
                if (!isViewAttached()) {
                    return;
                }
                mView.concernSuccess(result);
            }

            @Override
            public ILoadView2 getView() {
                if (isViewAttached()) {
                    return mView;
                }
                return null;
            }

            @Override
            public String getAction() {
                return action;
            }

            @Override
            public void onComplete() {
                // After the shared completion handling, hideLoading is called whenever mView is
                // set.
                super.onComplete();
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Follows userId with action code 1, and on success passes the same id back to
     * addUserFollowRst. showLoading runs unchecked, so a view must be attached when this is
     * called.
     */
    public void addUserFollow(final Integer userId) {
        mView.showLoading();
        HttpService.getInstance().focusLike(TAG, userId, 1, new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.addUserFollowRst(userId);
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

    /**
     * Works like addUserFollow, but with action code 2, and it reports through delUserFollow.
     */
    public void delUserFollow(final int userId) {
        mView.showLoading();
        HttpService.getInstance().focusLike(TAG, userId, 2, new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // The unfollowed id goes back so the view can update just that entry.
                mView.delUserFollow(userId);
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
