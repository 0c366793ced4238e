/*
 * Searches the hot-artist list by keyword for an IArtistSearchView, using the same HttpService
 * call as ArtistPresenter but putting the caller's keyword where that class passes null. On
 * success the view gets true and an empty message, and on failure it gets false and the server
 * message. In both cases it receives whatever ListPoJo came back, and nothing reaches it once it
 * has detached.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.view.IArtistSearchView;
import com.seldera.huafou.utils.GlobalData;

public class ArtistSearchPresenter<T extends IArtistSearchView> extends BasePresenter<T> {

    /**
     * The keyword is passed on unchanged, and each call produces at most one getHotArtistListRst,
     * from either the success or the failure handler.
     */
    public void getHotArtistList(String keyword) {
        HttpService.getInstance().getHotArtistList(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),keyword,
                new HttpCallback<ListPoJo<ArtistPoJo>>() {
                    @Override
                    public void onSuccess(ListPoJo<ArtistPoJo> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getHotArtistListRst(true,"",result);
                    }

                    @Override
                    public void onFail(String msg, ListPoJo<ArtistPoJo> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getHotArtistListRst(false,msg,result);
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                    }
                });
    }

}
