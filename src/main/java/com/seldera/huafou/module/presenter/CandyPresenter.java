/*
 * Loads pages of pearl records for an ICandyView. The request carries the fixed id string, the
 * session key, the page number and size, and a type value. The shared HttpListCallback then
 * updates the view through ILoadView, using the view and action string supplied by the two
 * overrides.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback;
import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.PearlPoJo;
import com.seldera.huafou.module.view.ICandyView;
import com.seldera.huafou.utils.GlobalData;

public class CandyPresenter extends BasePresenter<ICandyView> {

    /**
     * type is passed through unchanged; the action string is kept only to be returned from
     * getAction.
     */
    public void getPearls(final String action, int pageNo, int pageSize, int type) {
        HttpService.getInstance().getPearls(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),pageNo,pageSize,type,
                new HttpListCallback<ListPoJo<PearlPoJo>>() {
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
}
