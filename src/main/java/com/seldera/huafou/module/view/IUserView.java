package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.http.response.LoginResponse;
import com.seldera.huafou.module.http.response.OssSignResponse;

/**
 * The views of the account screens.
 */
public interface IUserView {

    /** Phone login: the code was sent, the login's result, and its end. */
    interface ILoginView extends IBaseView {
        /**
         * The code was sent. Nothing comes with it.
         */
        void sendSmsResult();

        /**
         * The login's outcome, its response and message.
         */
        void loginResult(boolean success, LoginResponse response, String message);

        /**
         * The login attempt is over.
         */
        void loginComplete();
    }

    /** Profile settings: logout, a saved change and the upload signature. */
    interface IModifyUserInfoView extends IBaseView {
        /**
         * The user was logged out.
         */
        void logoutResult();

        /**
         * Whether a profile change was saved.
         */
        void modifyInfoResult(boolean success, String message);

        /**
         * The signature that a new picture is uploaded with.
         */
        void ossSignResult(boolean success, OssSignResponse response);
    }
}
