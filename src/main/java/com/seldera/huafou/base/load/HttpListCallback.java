/*
 * Passes each outcome of an older-API list request to getView(), tagged with getAction() so that
 * the screen can tell a first load or a pull from a next page.
 */
package com.seldera.huafou.base.load;

import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.module.pojo.ListPoJo;

/**
 * Delivers a page of the older API to the list screen, or nothing once getView() is null.
 */
public abstract class HttpListCallback<T extends ListPoJo> extends HttpCallback<T> {

    public abstract ILoadView getView();

    public abstract String getAction();

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(T data) {
        ILoadView view = getView();
        if (view != null) {
            view.loadListSuccess(getAction(), data);
        }
    }

    @Override
    public void onFail(String errorMessage, T data) {
        ILoadView view = getView();
        if (view != null) {
            view.loadListFail(getAction(), errorMessage);
        }
    }

    @Override
    public void onComplete() {
        ILoadView view = getView();
        if (view != null) {
            view.loadListComplete(getAction());
        }
    }
}
