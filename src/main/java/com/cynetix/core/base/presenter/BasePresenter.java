package com.cynetix.core.base.presenter;

import com.cynetix.core.base.view.IBaseView;

/**
 * Holds the screen between attachView and detachView; TAG names the presenter in requests and logs.
 */
public class BasePresenter<V extends IBaseView> {
    protected String TAG = getClass().getSimpleName();
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    protected boolean isViewAttached() {
        // mView is null before attachView and after detachView; check this before touching the
        // screen from a late reply.
        return mView != null;
    }
}
