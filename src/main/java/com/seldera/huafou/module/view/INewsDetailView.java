/*
 * Detail-screen view contract that receives the loaded NewsDetailPoJo, follow and unfollow
 * outcomes, and read and share results.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.NewsDetailPoJo;
import com.seldera.huafou.module.pojo.ReadArticlePoJo;
import com.seldera.huafou.module.pojo.ShareArticlePoJo;

public interface INewsDetailView extends IBaseView {
    void getNewsDetailRst(boolean success, String message, NewsDetailPoJo data);

    /**
     * Follow, read and share pass a status code string, while detail and unfollow pass a message.
     */
    void addUserFollowRst(boolean success, String statusCode);

    void delUserFollow(boolean success, String message);

    void getReadArticleRst(ReadArticlePoJo data, String statusCode);

    void getShareArticleRst(ShareArticlePoJo data, String statusCode);

}
