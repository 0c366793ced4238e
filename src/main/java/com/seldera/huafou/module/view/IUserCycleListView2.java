/*
 * Loading contract over ListPoJo2 subtypes that adds follow and unfollow callbacks, each with a
 * success flag and message.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.pojo.ListPoJo2;

public interface IUserCycleListView2<D extends ListPoJo2> extends ILoadView2<D> {
    void addUserFollowRst(boolean success, String message);

    void delUserFollow(boolean success,String message);
}
