/*
 * Runs keyword searches and article list requests for a search news screen. search drives the view
 * directly: it shows loading, reports success with the result list or failure with a null list,
 * and hides loading on completion. getArticles instead passes result handling to a list callback,
 * which reads the view and an action tag from this presenter. Each callback first checks that the
 * view is still attached, so a response that arrives after the screen has closed is dropped.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.base.load.HttpListCallback;
import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.SearchBean;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.view.ISearchNewsView;
import com.seldera.huafou.utils.GlobalData;

import java.util.List;

public class SearchNewsPresenter extends BasePresenter<ISearchNewsView> {

    /**
     * The view must be attached when this is called, because showLoading is reached through mView
     * before any attachment check.
     */
    public void search(String keyword) {
        mView.showLoading();
        HttpService.getInstance().search(TAG, keyword, new HttpCallback2<List<SearchBean>>(){

            @Override
            public void onSuccess(List<SearchBean> searchBeans) {
                if(!isViewAttached()){
                    return;
                }
                mView.getListRst(true, searchBeans);
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // On failure the error text is shown first, and then getListRst gets false with a
                // null list, so its implementation must accept null.
                mView.showRequestError(msg);
                mView.getListRst(false, null);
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


    public void getArticles(final String action,boolean all,
                            int startNumber, int maxNumber, String personId) {
        // The session key is read from GlobalData at call time, so each request carries the key
        // that is current when it is sent.
        HttpService.getInstance().
                getArticles(TAG,"533636400604516352", GlobalData.getInstance().getSessionKey(),"",all,startNumber, maxNumber, personId,"",
                        new HttpListCallback<NewsListPoJo<NewsListPoJo.News>>() {

                            @Override
                            public ILoadView getView() {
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

}
