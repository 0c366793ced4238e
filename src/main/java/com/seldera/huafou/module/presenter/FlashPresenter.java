/*
 * Loads pages of flash records and claims a pearl reward for sharing a flash. getFlashs sends the
 * page arguments and the userAddedReward value to HttpService without a session key and lets
 * HttpListCallback update the view. getPearlByShareFlash sends the fixed id string and the session
 * key and reports the ShareFlashPoJo through getShareFlashRst. The presenter is generic over
 * IFlashView, so any view type that extends it can be bound.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.base.load.HttpListCallback;
import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.FlashPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.ShareFlashPoJo;
import com.seldera.huafou.module.view.IFlashView;
import com.seldera.huafou.utils.GlobalData;

public class FlashPresenter<T extends IFlashView> extends BasePresenter<T> {
    /**
     * currPage, pageSize and the userAddedReward string are passed on unchanged, and action is
     * returned as is from getAction.
     */
    public void getFlashs(final String action, int currPage, int pageSize, String userAddedReward) {
        HttpService.getInstance().getFlashs(TAG, "533636400604516352", currPage, pageSize,userAddedReward,
                new HttpListCallback<ListPoJo<FlashPoJo>>() {
                    @Override
                    public ILoadView getView() {
                        if (isViewAttached()) {
                            return mView;
                        }
                        return null;
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }
                });
    }

    /**
     * 通过分享闪充获取珍珠
     */
    public void getPearlByShareFlash() {
        // Success and failure both pass the received result and a null message to
        // getShareFlashRst. This method neither shows nor hides a loading indicator.
        HttpService.getInstance().getPearlByShareFlash(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),
                new HttpCallback<ShareFlashPoJo>() {
                    @Override
                    public void onSuccess(ShareFlashPoJo result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getShareFlashRst(result, null);
                    }

                    @Override
                    public void onFail(String msg, ShareFlashPoJo result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getShareFlashRst(result, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
