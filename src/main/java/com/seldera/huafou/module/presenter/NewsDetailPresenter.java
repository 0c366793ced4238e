/*
 * Follows and unfollows a user for any view that extends INewsDetailView, so subclasses can reuse
 * these calls with a narrower view type. Both actions send the same focusLike request and differ
 * only in the numeric flag, 1 from addUserFollow and 2 from delUserFollow. Each shows loading
 * first and hides it in onComplete while the view is attached. Results reach the view as a true or
 * false flag with an empty message, and failures also show the error text.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.view.INewsDetailView;

/**
 * V lets a subclass bind a more specific view type while mView still offers every method used
 * here.
 */
public class NewsDetailPresenter<V extends INewsDetailView> extends BasePresenter<V> {

    /**
     * Success calls addUserFollowRst with true; failure shows the error and then calls it with
     * false.
     */
    public void addUserFollow(Integer uid) {
        mView.showLoading();
        HttpService.getInstance().focusLike(
                TAG, uid, 1, new HttpCallback2<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.addUserFollowRst(true, "");
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        // Reports failure to the view so it can undo a follow state it showed
                        // early.
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.showRequestError(errorMsg);
                        mView.addUserFollowRst(false, "");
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
     * Mirrors addUserFollow with flag 2 and reports through delUserFollow, true on success and
     * false after the error text on failure.
     */
    public void delUserFollow(int uid) {
        mView.showLoading();
        HttpService.getInstance().focusLike(
                TAG, uid, 2, new HttpCallback2<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.delUserFollow(true, "");
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.showRequestError(errorMsg);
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

    public void getPearlByReadArticle() {
    }

    public void getPearlByShareArticle() {
    }
}
