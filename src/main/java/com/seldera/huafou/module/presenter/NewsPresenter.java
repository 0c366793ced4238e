/*
 * Fetches news-screen data for an INewsView2. carousel drives the loading indicator and sends
 * success, failure and completion to the view itself. homepageList hands a page request to the
 * shared HttpListCallback2, which gets its target view and action tag through two overrides. Every
 * result path first checks isViewAttached, so replies that arrive after the view detaches are
 * dropped.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.CarouselResponse;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.view.INewsView2;

import java.util.List;

public class NewsPresenter extends BasePresenter<INewsView2> {
    public void carousel() {
        // Loading is shown before the request and only onComplete hides it, so both success and
        // failure rely on that final callback.
        mView.showLoading();
        HttpService.getInstance().carousel(TAG, new HttpCallback2<List<CarouselResponse.SubBean>>() {
            @Override
            public void onSuccess(List<CarouselResponse.SubBean> response) {
                if (!isViewAttached()) return;
                mView.carouselRst(response);
            }

            @Override
            public void onFail(int code, String result) {
                if (!isViewAttached()) return;
                mView.showRequestError(result);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                mView.hideLoading();
            }
        });
    }

    public void homepageList(String action, int type, int page, int pageSize) {
        // Watch the argument order: this method takes type before page, but HttpService takes
        // page, pageSize, then type.
        HttpService.getInstance().homepageList(TAG, page, pageSize, type, new HttpListCallback2<HomepageListResponse<HomepageListResponse.SubBean>>() {
            @Override
            public String getAction() {
                return action;
            }

            @Override
            public ILoadView2 getView() {
                return isViewAttached() ? mView : null;
            }
        });
    }
}
