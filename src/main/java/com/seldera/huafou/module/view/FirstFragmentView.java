package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.http.response.HomepageConfigResponse;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab page with a server-configured tab strip and the daily sign-in.
 */
public interface FirstFragmentView extends IBaseView {
    /** The configured tabs, or null when they could not be loaded. */
    void homepageConfigRst(List<HomepageConfigResponse.SubBean> data);

    /**
     * The result of signing in today.
     */
    void signInRst(SignInPoJo signIn);

    /**
     * The sign-in rewards, with the request's message.
     */
    void getSignInBaseRst(ArrayList<SignInPearlPoJo> signInList, String message);

    /**
     * The signed-in count, with the request's message.
     */
    void getSignedInNumRst(SignNumPoJo signNum, String message);
}
