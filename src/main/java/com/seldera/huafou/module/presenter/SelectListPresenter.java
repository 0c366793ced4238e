/*
 * Loads one page of the select list by type for an INewsView2 screen, and a list callback reports
 * the results to the view under the caller's action tag.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.SelectListResponse;
import com.seldera.huafou.module.view.INewsView2;

public class SelectListPresenter extends BasePresenter<INewsView2> {
    /**
     * 优选 list
     * @param page
     * @param pageSize
     * @param type
     */
    public void selectList(final String action, int type, int page, int pageSize) {
        // The parameters arrive as type, page, pageSize but go to the service as page, pageSize,
        // type, so a caller that swaps them would request the wrong page or type.
        HttpService.getInstance().selectList(TAG, page, pageSize,type,
                new HttpListCallback2<SelectListResponse<SelectListResponse.SubBean>>(){
                    @Override
                    public ILoadView2 getView() {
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
