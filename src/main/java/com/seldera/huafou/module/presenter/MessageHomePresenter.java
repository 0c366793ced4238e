/*
 * Loads the message home list and clears messages for an IMessageHomeView2, each through one
 * HttpService request whose callbacks report back to the view. Every callback first checks
 * isViewAttached and returns early once the view is gone, so a late response never touches a
 * detached view. getMessageHome only hides an indicator, picked by its action argument, while
 * cleanMessage both shows and hides its own loading view.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.bean.Action;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.MessageHomeItemPoJo;
import com.seldera.huafou.module.view.IMessageHomeView2;

import java.util.List;

public class MessageHomePresenter extends BasePresenter<IMessageHomeView2> {

    public MessageHomePresenter() {

    }

    /**
     * action decides which indicator onComplete hides: ACTION_DEFAULT hides the main loading view,
     * ACTION_DOWN the refresh one, and any other value hides neither. Besides the callback, the
     * request carries only TAG.
     */
    public void getMessageHome(final String action) {
        HttpService.getInstance().getMessageHome(
                TAG, new HttpCallback2<List<MessageHomeItemPoJo>>() {
                    @Override
                    public void onSuccess(List<MessageHomeItemPoJo> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The list goes to the view as received; no null or empty check happens
                        // here.
                        mView.onLoadSuccess(response);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.showRequestError(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A switch on a String throws NullPointerException when the value is null,
                        // so callers must pass a non-null action.
                        switch (action) {
                            case Action.ACTION_DEFAULT:
                                mView.hideLoading();
                                break;
                            case Action.ACTION_DOWN:
                                mView.hideRefreshLoading();
                                break;
                        }
                    }
                });
    }

    public void cleanMessage() {
        // Loading is shown before the request starts and hidden again in onComplete, not in
        // onSuccess or onFail.
        mView.showLoading();
        HttpService.getInstance().cleanMessage(
                TAG, new HttpCallback2<Integer>() {
                    @Override
                    public void onSuccess(Integer response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The Integer result is ignored; any success just tells the view the clear
                        // went through.
                        mView.onCleanMsgSuccess();
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.showRequestError(errorMsg);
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
