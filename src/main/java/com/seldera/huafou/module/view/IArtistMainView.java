/*
 * Refreshable view contract that receives three outcomes: artist details with an ArtistPoJo, and a
 * success flag plus message for following and for unfollowing.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.base.view.IRefreshView;
import com.seldera.huafou.module.pojo.ArtistPoJo;

public interface IArtistMainView extends IBaseView, IRefreshView {

    void getArtistDetailRst(boolean success, String message, ArtistPoJo artistPoJo);

    void addUserFollowRst(boolean success, String message);

    void delUserFollow(boolean success, String message);
}
