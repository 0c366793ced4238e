/*
 * Passes each outcome of a list request to getView(), tagged with getAction() so that the screen
 * knows which request a page or an error belongs to.
 */
package com.seldera.huafou.base.load;

import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.pojo.ListPoJo2;

/**
 * Delivers a page to the list screen, or nothing once getView() is null (the screen has gone).
 */
public abstract class HttpListCallback2<T extends ListPoJo2> extends HttpCallback2<T> {

    public abstract ILoadView2 getView();

    public abstract String getAction();

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(T data) {
        ILoadView2 view = getView();
        if (view != null) {
            view.loadListSuccess(getAction(), data);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ILoadView2 view = getView();
        if (view != null) {
            view.loadListFail(getAction(), msg);
        }
    }

    @Override
    public void onComplete() {
        ILoadView2 view = getView();
        if (view != null) {
            view.loadListComplete(getAction());
        }
    }
}
