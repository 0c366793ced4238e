/*
 * Loads paged lists of paintings, books, painting materials and sketch bases for any IFlashView
 * subtype through four near-identical methods. They differ only in the HttpService endpoint and
 * the item type: sketch bases are parsed as SketchBasePoJo and the other three as QualityPoJo.
 * Each call passes the same fixed id string, then the session key read from GlobalData at call
 * time, then page, pageSize and departmentId.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.base.load.HttpListCallback;
import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.QualityPoJo;
import com.seldera.huafou.module.pojo.SketchBasePoJo;
import com.seldera.huafou.module.view.IFlashView;
import com.seldera.huafou.utils.GlobalData;

public class QualityPresenter<T extends IFlashView> extends BasePresenter<T> {
    public void getPaintingsList(String action, final int page, int pageSize, String departmentId) {
        // HttpListCallback, unlike the HttpListCallback2 used by the news presenters, receives the
        // view only while it is attached, along with the caller's action tag.
        HttpService.getInstance().getPaintingsList(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(), page, pageSize, departmentId, new HttpListCallback<ListPoJo<QualityPoJo>>() {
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

    public void getBooksList(String action, final int page, int pageSize, String departmentId) {
        // The session key is fetched fresh on each call, so a key changed in GlobalData applies to
        // the next request, not to one already sent.
        HttpService.getInstance().getBooksList(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(), page, pageSize, departmentId, new HttpListCallback<ListPoJo<QualityPoJo>>() {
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

    public void getPaintingMaterialsList(String action, final int page, int pageSize, String departmentId) {
        HttpService.getInstance().getPaintingMaterialsList(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(), page, pageSize, departmentId, new HttpListCallback<ListPoJo<QualityPoJo>>() {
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

    public void getSketchBasesList(String action, final int page, int pageSize, String departmentId) {
        // This is the only method whose result type is ListPoJo<SketchBasePoJo>; view lookup and
        // action handling match the methods above.
        HttpService.getInstance().getSketchBasesList(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(), page, pageSize, departmentId, new HttpListCallback<ListPoJo<SketchBasePoJo>>() {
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
