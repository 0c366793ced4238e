/*
 * Callbacks a presenter uses to push the Me tab's data to its view. They cover the profile, points
 * and activities, sign-in state, an uploaded image's url, a saved profile change, logout and the
 * invitation, with refresh callbacks added from IRefreshView.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.base.view.IRefreshView;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.pojo.ActivePearlPoJo;
import com.seldera.huafou.module.pojo.InvateFriendPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.MyPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;

import java.util.ArrayList;

/**
 * The Me tab: the profile, points and tasks, sign-in, avatar upload, logout and invitation.
 */
public interface IMineView extends IBaseView, IRefreshView {
    void getProfile(PersonalPageResponse profile);

    /**
     * Hands back the saved cover, avatar and info values after a profile change.
     */
    void modifyProfileSuccess(String coverUrl, String avatar, String info);

    void getMyPearlRst(MyPearlPoJo pearl);

    void getActivesRst(ListPoJo<ActivePearlPoJo> actives);

    void uploadImageFinish(String photoUrl);

    /**
     * A sign-in count without a message; getSignedInNumRst below delivers one with a message.
     */
    void getSignedInNumSuccess(SignNumPoJo signNum);

    void signInRst(SignInPoJo signIn);

    void getSignInBaseRst(ArrayList<SignInPearlPoJo> signInList, String message);

    void getSignedInNumRst(SignNumPoJo signNum, String message);

    void logoutSuccess();

    void invateUser(InvateFriendPoJo invateFriendPoJo);
}
