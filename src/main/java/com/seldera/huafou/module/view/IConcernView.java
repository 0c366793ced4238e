package com.seldera.huafou.module.view;

import com.seldera.huafou.module.pojo.ListPoJo2;

/**
 * The followed feed, which may come back as artist suggestions, with follow actions.
 */
public interface IConcernView<D extends ListPoJo2> extends INewsView2<D> {
    /**
     * The followed feed, or the artist suggestions that stand in for it.
     */
    void concernSuccess(D data);

    /**
     * The id of the user now followed.
     */
    void addUserFollowRst(int userId);

    /**
     * The id of the user no longer followed.
     */
    void delUserFollow(int userId);
}
