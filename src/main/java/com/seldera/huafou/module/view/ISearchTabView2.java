/*
 * ILoadView2 contract for ListPoJo2 subtypes that also receives follow and unfollow outcomes, each
 * with a message.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.pojo.ListPoJo2;

public interface ISearchTabView2<D extends ListPoJo2> extends ILoadView2<D> {
    void addUserFollowRst(boolean success, String message);

    void delUserFollow(boolean success, String message);
}
