/*
 * Artist profile actions for any view type extending IArtistMainView: loading an artist's details,
 * following and unfollowing. Each request sends the session key from GlobalData. Each reports
 * through a single result method that takes a success flag and a message, with an empty string on
 * success. None of these calls show or hide a loading indicator, and each callback returns early
 * if the view has detached.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.FlagPoJo;
import com.seldera.huafou.module.view.IArtistMainView;
import com.seldera.huafou.utils.GlobalData;

/**
 * Generic over T so views that extend IArtistMainView can reuse these calls and receive results
 * through their own view type.
 */
public class ArtistMainPresenter<T extends IArtistMainView> extends BasePresenter<T>{

    public void getArtistDetail(String artistId){
        HttpService.getInstance().getArtistDetail(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), artistId,
                new HttpCallback<ArtistPoJo>() {
                    @Override
                    public void onSuccess(ArtistPoJo pojo) {
                        if(!isViewAttached()){
                            return;
                        }
                        // The boolean, not the text, marks success: the message is empty here.
                        mView.getArtistDetailRst(true, "", pojo);
                    }

                    @Override
                    public void onFail(String errorMessage, ArtistPoJo pojo) {
                        if(!isViewAttached()){
                            return;
                        }
                        // The pojo given to onFail is forwarded too, so the view gets whatever the
                        // failure callback carried, along with false and the message.
                        mView.getArtistDetailRst(false, errorMessage, pojo);
                    }

                    @Override
                    public void onComplete() {
                        if(!isViewAttached()){
                            return;
                        }
                    }
                });
    }

    /**
     * bizId is sent as given with the session key. Success reports true with an empty message;
     * failure reports false with the server message.
     */
    public void addUserFollow(String bizId){
        HttpService.getInstance().addUserFollow(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), bizId,
                new HttpCallback<FlagPoJo>() {
                    @Override
                    public void onSuccess(FlagPoJo pojo) {
                        if(!isViewAttached()){
                            return;
                        }
                        mView.addUserFollowRst(true, "");
                    }

                    @Override
                    public void onFail(String errorMessage, FlagPoJo pojo) {
                        if(!isViewAttached()){
                            return;
                        }
                        mView.addUserFollowRst(false, errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        if(!isViewAttached()){
                            return;
                        }
                    }
                });
    }

    /**
     * Mirrors addUserFollow against the unfollow endpoint, reporting through delUserFollow on the
     * view rather than a method ending in Rst.
     */
    public void delUserFollow(String bizId){
        HttpService.getInstance().delUserFollow(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), bizId,
                new HttpCallback<FlagPoJo>() {
                    @Override
                    public void onSuccess(FlagPoJo pojo) {
                        if(!isViewAttached()){
                            return;
                        }
                        mView.delUserFollow(true, "");
                    }

                    @Override
                    public void onFail(String errorMessage, FlagPoJo pojo) {
                        if(!isViewAttached()){
                            return;
                        }
                        mView.delUserFollow(false, errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        if(!isViewAttached()){
                            return;
                        }
                    }
                });
    }

}
