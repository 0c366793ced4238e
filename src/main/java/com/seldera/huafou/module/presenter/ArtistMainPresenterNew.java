/*
 * Newer artist profile presenter for IArtistMainViewNew views: loads the personal page by id,
 * loads artist details, follows and unfollows through focusLike, and edits profile fields. The
 * HttpCallback2 requests show loading before sending and hide it in onComplete. getMineInfo picks
 * between hideLoading and hideRefreshLoading from its action string. Every callback returns early
 * when the view has detached, and most failures also go to showRequestError.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.bean.Action;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.EditProfileRequest;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.view.IArtistMainViewNew;
import com.seldera.huafou.utils.GlobalData;

public class ArtistMainPresenterNew<T extends IArtistMainViewNew> extends BasePresenter<T> {

    public void getMineInfo(final String action, Integer id) {
        // Only ACTION_DEFAULT shows the full loading indicator here. For any other action this
        // method starts no indicator, and onComplete calls hideRefreshLoading instead.
        if (Action.ACTION_DEFAULT.equals(action)) {
            mView.showLoading();
        }
        HttpService.getInstance().personalPage(TAG, id,new HttpCallback2<PersonalPageResponse>() {
            @Override
            public void onSuccess(PersonalPageResponse personalPageResponse) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getProfile(personalPageResponse);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errorMessage);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                // Uses the same action test as at the start, so the indicator hidden matches the
                // one chosen there; for example, ACTION_DEFAULT gives showLoading then
                // hideLoading.
                if (Action.ACTION_DEFAULT.equals(action)) {
                    mView.hideLoading();
                } else {
                    mView.hideRefreshLoading();
                }
            }
        });
    }

    /**
     * Same request and reporting as in ArtistMainPresenter: session key from GlobalData, no
     * loading indicator, and the result passed with a flag and a message.
     */
    public void getArtistDetail(String artistId) {
        HttpService.getInstance().getArtistDetail(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), artistId,
                new HttpCallback<ArtistPoJo>() {
                    @Override
                    public void onSuccess(ArtistPoJo pojo) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getArtistDetailRst(true, "", pojo);
                    }

                    @Override
                    public void onFail(String errorMessage, ArtistPoJo pojo) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getArtistDetailRst(false, errorMessage, pojo);
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                    }
                });
    }

    /**
     * Follow and unfollow share focusLike: this path sends 1, and delUserFollow sends 2, with the
     * same artist id.
     */
    public void addUserFollow(Integer artistId) {
        mView.showLoading();
        HttpService.getInstance().focusLike(TAG, artistId, 1,new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object str) {
                if (!isViewAttached()) {
                    return;
                }
                mView.addUserFollowRst(true, "");
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                // On failure the error text goes only to showRequestError; the result call gets
                // false with an empty string, so the message is not repeated there.
                mView.showRequestError(errorMessage);
                mView.addUserFollowRst(false, "");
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

    /**
     * Same flow as addUserFollow, with 2 sent to focusLike and results reported through
     * delUserFollow.
     */
    public void delUserFollow(int artistId) {
        mView.showLoading();
        HttpService.getInstance().focusLike(TAG, artistId, 2,new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object str) {
                if (!isViewAttached()) {
                    return;
                }
                mView.delUserFollow(true, "");
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errorMessage);
                mView.delUserFollow(false, "");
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

    /**
     * Sets only the background image; nickname, signature and avatar are passed as null in the
     * request.
     */
    public void modifyProfileBgImgUrl(String bgImgUrl) {
        modifyProfile(null, null, bgImgUrl, null);
    }

    /**
     * Each argument maps in order to the EditProfileRequest constructor, and callers pass null for
     * fields they leave out, as modifyProfileBgImgUrl does.
     */
    public void modifyProfile(String nickname, String signature, String bgImgUrl, String avatarUrl) {
        mView.showLoading();
        HttpService.getInstance().modifyProfile(TAG, new EditProfileRequest(nickname, signature, bgImgUrl, avatarUrl), new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object str) {
                if (!isViewAttached()) {
                    return;
                }
                // Success passes null as the message, unlike the follow calls, which pass an empty
                // string.
                mView.modifyInfoResult(true, null);
            }

            // Reports false with the message.
            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errorMessage);
                mView.modifyInfoResult(false, errorMessage);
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


}
