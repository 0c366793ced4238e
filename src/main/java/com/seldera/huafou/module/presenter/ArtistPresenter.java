/*
 * Loads two artist lists for an IArtistView: the followed-artist list first, then the hot-artist
 * list chained after it. Each request goes through the HttpService singleton with the presenter
 * TAG, a fixed id string and the session key from GlobalData. Each result reaches the view with a
 * success flag, a message (empty on success) and the parsed ListPoJo. Every handler first checks
 * that the view is still attached, so replies that arrive after it detaches are dropped.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.view.IArtistView;
import com.seldera.huafou.utils.GlobalData;

public class ArtistPresenter<T extends IArtistView> extends BasePresenter<T> {

    /**
     * Callers need only this method to fill both lists, because both the success and the failure
     * handler go on to request the hot list.
     */
    public void getFocusArtistList() {
        HttpService.getInstance().getFocusArtistList(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),
                new HttpCallback<ListPoJo<ArtistPoJo>>() {
                    @Override
                    public void onSuccess(ListPoJo<ArtistPoJo> result) {
                        // Returning here also skips the chained getHotArtistList call, so a
                        // detached view gets no hot-list request either.
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getFocusArtistListRst(true,"",result);
                        // The hot list is requested only after the followed list has been handed
                        // to the view, so the view always gets the two results in that order.
                        getHotArtistList();
                    }

                    @Override
                    public void onFail(String msg, ListPoJo<ArtistPoJo> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getFocusArtistListRst(false,msg,result);
                        getHotArtistList();
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                    }
                });
    }

    public void getHotArtistList() {
        // The null keyword slot asks for the hot list with no keyword; ArtistSearchPresenter sends
        // a search keyword through the same call.
        HttpService.getInstance().getHotArtistList(TAG, "533636400604516352", GlobalData.getInstance().getSessionKey(),null,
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
