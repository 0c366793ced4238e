/*
 * Refreshable view contract with the same artist-detail, follow and unfollow callbacks, plus
 * delivery of a PersonalPageResponse profile and an outcome for modifying info. Every callback
 * except getProfile pairs a success flag with a message string.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.base.view.IRefreshView;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.pojo.ArtistPoJo;

public interface IArtistMainViewNew extends IBaseView, IRefreshView {

    void getProfile(PersonalPageResponse personalPageResponse);

    void modifyInfoResult(boolean result, String message);

    void getArtistDetailRst(boolean success, String message, ArtistPoJo artistPoJo);

    void addUserFollowRst(boolean success, String message);

    void delUserFollow(boolean success, String message);
}
