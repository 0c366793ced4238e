/*
 * Loads three kinds of news list for an INewsView: articles filtered by category, keyword and
 * score rank, the newest index list, and the focus index list. Each method forwards its paging
 * arguments, the app-id string and the current session key to one HttpService call, and leaves
 * result handling to HttpListCallback, which gets the view and the action from getView and
 * getAction. The three callbacks are identical; only the request differs.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback;
import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.view.INewsView;
import com.seldera.huafou.utils.GlobalData;

public class NewsOldPresenter extends BasePresenter<INewsView> {

    /**
     * categoryId, isRequest, keyword and scoreRank go through to getArticles unchanged; the
     * presenter does not interpret them.
     */
    public void getArticles(final String action, String categoryId, final boolean isRequest, int pageIndex, int pageSize,
                            String keyword, String scoreRank) {
        HttpService.getInstance().getArticles(
                TAG, "YOUR_APP_ID",
                GlobalData.getInstance().getSessionKey(), categoryId, isRequest, pageIndex, pageSize,
                keyword, scoreRank, new HttpListCallback<NewsListPoJo<NewsListPoJo.News>>() {
                    @Override
                    public ILoadView getView() {
                        // The view while attached, null otherwise, checked each time the callback
                        // asks.
                        return isViewAttached() ? mView : null;
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }
                });
    }

    /**
     * Same as getArticles without the category, keyword and rank filters; getIndexFocus below
     * differs only in the HttpService method it calls.
     */
    public void getIndexNewest(final String action, final boolean isRequest, int pageIndex, int pageSize) {
        HttpService.getInstance().getIndexNewest(
                TAG, "YOUR_APP_ID",
                GlobalData.getInstance().getSessionKey(), isRequest, pageIndex, pageSize,
                new HttpListCallback<NewsListPoJo<NewsListPoJo.News>>() {
                    @Override
                    public ILoadView getView() {
                        return isViewAttached() ? mView : null;
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }
                });
    }


    public void getIndexFocus(final String action, final boolean isRequest, int pageIndex, int pageSize) {
        HttpService.getInstance().getIndexFocus(
                TAG, "YOUR_APP_ID",
                GlobalData.getInstance().getSessionKey(), isRequest, pageIndex, pageSize,
                new HttpListCallback<NewsListPoJo<NewsListPoJo.News>>() {
                    @Override
                    public ILoadView getView() {
                        return isViewAttached() ? mView : null;
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }
                });
    }
}
