/*
 * Callback interfaces for the older artist list and account screens. The outer interface reports
 * pages of followed and hot artists, each with a success flag and a message, and adds refresh
 * callbacks from IRefreshView. The nested interfaces declare the login, register and phone-change
 * callbacks. The version view declares no methods of its own.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.base.view.IRefreshView;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;

/**
 * The older artist list (followed and hot artists), and the older account screens' views.
 */
public interface IArtistView extends IBaseView, IRefreshView {
    /**
     * Each list callback carries the success flag, a message and the page of artists.
     */
    void getFocusArtistListRst(boolean success, String message, ListPoJo<ArtistPoJo> data);

    void getHotArtistListRst(boolean success, String message, ListPoJo<ArtistPoJo> data);

    interface IVersionView extends IBaseView {
    }

    interface ILoginView extends IBaseView {
        /**
         * Delivers the logged-in user's data as a MinePoJo.
         */
        void sendLoginResult(ArtistPoJo.MinePoJo data);
    }

    interface IRegisterView extends IBaseView {
        void sendMsgResult(boolean success, String message);

        void sendResult(boolean success, String message);
    }

    interface IModifyPhoneView extends IBaseView {
        void sendMsgResult(boolean success, String message);

        void sendResult(boolean success, String message);
    }
}
