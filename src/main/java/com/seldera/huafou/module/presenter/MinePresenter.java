/*
 * Drives the profile screen behind IMineView: loads the personal page, compresses and uploads a
 * new avatar image, edits the profile, signs in, reads the sign-in reward table and the sign-in
 * count, logs out and fetches invite data. Each action is one HttpService request whose callbacks
 * check isViewAttached before touching the view, then pass on the result or the error text. The
 * profile edit, sign-in, reward, count, logout and invite requests all pass the same app-id string
 * and the session key read from GlobalData at call time. uploadImage alone leaves the calling
 * thread, writing the image on a new thread and starting the upload from there.
 */
package com.seldera.huafou.module.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cynetix.core.base.bean.Action;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.constant.Constant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.pojo.FlagPoJo;
import com.seldera.huafou.module.pojo.InvateFriendPoJo;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;
import com.seldera.huafou.module.pojo.UploadFilePoJo;
import com.seldera.huafou.module.view.IMineView;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.ImageUploadHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MinePresenter extends BasePresenter<IMineView> {

    public MinePresenter() {

    }

    /**
     * Only ACTION_DEFAULT shows the full loading view up front; any other action shows nothing
     * here, and onComplete then hides the refresh indicator instead.
     */
    public void getMineInfo(final String action) {
        if (Action.ACTION_DEFAULT.equals(action)) {
            mView.showLoading();
        }
        HttpService.getInstance().personalPage(
                TAG, null, new HttpCallback2<PersonalPageResponse>() {
                    @Override
                    public void onSuccess(PersonalPageResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.getProfile(response);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A 400 code returns here without any error text, so for that code the
                        // view gets neither data nor a message from this callback.
                        if (code == 400) {
                            return;
                        }
                        mView.showRequestError(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Any action other than ACTION_DEFAULT, including null, hides the refresh
                        // indicator; calling equals on the constant keeps a null action from
                        // throwing.
                        if (Action.ACTION_DEFAULT.equals(action)) {
                            mView.hideLoading();
                        } else {
                            mView.hideRefreshLoading();
                        }
                    }
                });
    }

    /**
     * Shows loading, then on a new thread compresses the image at path, writes it into the cache
     * directory under IMG_CACHE_PATH and uploads that file. The view learns the outcome through
     * uploadImageFinish, with a URL or with null. context is used only to find the cache
     * directory.
     */
    public void uploadImage(final Context context, final String path) {
        mView.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ByteArrayOutputStream baos;
                    baos = ImageUploadHelper.compressBitmap(path);
                    // The file name is the current time in milliseconds plus ".jpg", so each
                    // upload writes under a fresh name.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File saveDir = new File(context.getCacheDir() + File.separator + Constant.IMG_CACHE_PATH + File.separator);
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    // Deletes every plain file already in the folder before writing, so afterwards
                    // the folder holds only the new image, apart from any subfolders.
                    for (File tempFile : saveDir.listFiles()) {
                        if (!tempFile.isDirectory()) {
                            tempFile.delete();
                        }
                    }
                    File saveFile = new File(saveDir, fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
                    // The whole compressed buffer is written in one call; toByteArray copies the
                    // bytes out of baos.
                    fileOutputStream.write(baos.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Uploads only when the written file is present; otherwise null goes straight
                    // to the view.
                    if (!saveFile.exists()) {
                        mView.uploadImageFinish(null);
                    } else {
                        // The upload is started from the worker thread; its callbacks check
                        // isViewAttached like the others.
                        HttpService.getInstance().uploadFile(TAG, saveFile, new HttpCallback<UploadFilePoJo>() {

                            @Override
                            public void onSuccess(UploadFilePoJo bean) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // A success with no body still ends the upload, reported with a
                                // null URL, the same value that failures report.
                                if (bean == null) {
                                    mView.uploadImageFinish(null);
                                } else {
                                    mView.uploadImageFinish(bean.getUrl());
                                }
                            }

                            @Override
                            public void onFail(String errorCode, UploadFilePoJo response) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // errorCode is shown as the error text, then null ends the view's
                                // uploading state.
                                mView.showRequestError(errorCode);
                                mView.uploadImageFinish(null);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while compressing or writing ends with null, so the view can
                    // leave its uploading state; back on the main thread, while the view is attached.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                mView.uploadImageFinish(null);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sends the three new values with the session key; on success the same three values the caller
     * passed in, not server data, go back to the view through modifyProfileSuccess.
     */
    public void modifyUserProfile(final String faceImageUrl, final String contact, final String nickName) {
        HttpService.getInstance().modifyProfile(
                TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), faceImageUrl, contact, nickName,
                new HttpCallback<FlagPoJo>() {

                    @Override
                    public void onSuccess(FlagPoJo bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.modifyProfileSuccess(faceImageUrl, contact, nickName);
                    }

                    @Override
                    public void onFail(String errorCode, FlagPoJo response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.showRequestError(errorCode);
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

    //签到
    public void signIn() {
        mView.showLoading();
        // Both outcomes go through signInRst: the server's SignInPoJo on success, and on failure
        // null followed by the error text through showRequestError.
        HttpService.getInstance().qiandao(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), new HttpCallback<SignInPoJo>() {
            @Override
            public void onSuccess(SignInPoJo bean) {
                if (!isViewAttached()) {
                    return;
                }
                mView.signInRst(bean);
            }

            @Override
            public void onFail(String errorCode, SignInPoJo response) {
                if (!isViewAttached()) {
                    return;
                }
                mView.signInRst(null);
                mView.showRequestError(errorCode);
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

    //签到奖励
    public void getSignInBase() {
        mView.showLoading();
        // getSignInBaseRst always gets one non-null argument, the list on success or the error
        // code on failure. Unlike signIn, failures do not call showRequestError, so showing the
        // error is left to the view.
        HttpService.getInstance().getSignInBase(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), new HttpCallback<ArrayList<SignInPearlPoJo>>() {
            @Override
            public void onSuccess(ArrayList<SignInPearlPoJo> bean) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getSignInBaseRst(bean, null);
            }

            @Override
            public void onFail(String errorCode, ArrayList<SignInPearlPoJo> response) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getSignInBaseRst(null, errorCode);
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

    //获取签到人数
    public void getSignedInNum() {
        // Same shape as getSignInBase: the count or the error code goes to getSignedInNumRst with
        // the other argument null, and showRequestError is not called.
        HttpService.getInstance().getSignedInNum(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), new HttpCallback<SignNumPoJo>() {
            @Override
            public void onSuccess(SignNumPoJo bean) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getSignedInNumRst(bean, null);
            }

            @Override
            public void onFail(String errorCode, SignNumPoJo response) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getSignedInNumRst(null, errorCode);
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

    public void logout() {
        // Only success calls logoutSuccess, so on failure the view changes only by the error
        // message. Nothing here changes GlobalData; the session key is only read.
        mView.showLoading();
        HttpService.getInstance().logout(
                TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(),
                new HttpCallback<FlagPoJo>() {

                    @Override
                    public void onSuccess(FlagPoJo bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.logoutSuccess();
                    }

                    @Override
                    public void onFail(String errorCode, FlagPoJo response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.showRequestError(errorCode);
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
    
    //邀请好友
    public void invateUser(){
        // Passes the InvateFriendPoJo to the view's invateUser unchanged; a failure only shows the
        // error text.
        mView.showLoading();
        HttpService.getInstance().invateUser(TAG, "YOUR_APP_ID", GlobalData.getInstance().getSessionKey(), new HttpCallback<InvateFriendPoJo>() {
            @Override
            public void onSuccess(InvateFriendPoJo invateFriendPoJo) {
                if (!isViewAttached()) {
                    return;
                }
                mView.invateUser(invateFriendPoJo);
            }

            @Override
            public void onFail(String errorCode, InvateFriendPoJo response) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errorCode);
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
