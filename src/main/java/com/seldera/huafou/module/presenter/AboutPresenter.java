/*
 * Fetches the about-us content for an IAboutUsView. aboutUs shows the loading indicator and asks
 * HttpService for an AboutUsPoJo. It then hands the result or the error message to the view and
 * hides loading in onComplete. Each callback returns early when the view is no longer attached.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.AboutUsPoJo;
import com.seldera.huafou.module.view.IAboutUsView;

public class AboutPresenter extends BasePresenter<IAboutUsView> {
    public void aboutUs() {
        // mView is used here without the attached check, so call aboutUs only while a view is
        // attached.
        mView.showLoading();
        HttpService.getInstance().aboutUs(TAG, "YOUR_APP_ID", new HttpCallback<AboutUsPoJo>() {
            @Override
            public void onSuccess(AboutUsPoJo pojo) {
                if(!isViewAttached()){
                    return;
                }
                mView.aboutUs(pojo);
            }

            @Override
            public void onFail(String errorMessage, AboutUsPoJo pojo) {
                if(!isViewAttached()){
                    return;
                }
                mView.showRequestError(errorMessage);
            }

            @Override
            public void onComplete() {
                if(!isViewAttached()){
                    return;
                }
                mView.hideLoading();
            }
        });
    }
}
