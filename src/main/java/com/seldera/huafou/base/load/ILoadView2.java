package com.seldera.huafou.base.load;

import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.base.view.IRefreshView;
import com.seldera.huafou.module.pojo.ListPoJo2;

/**
 * A paged list screen; HttpListCallback2 hands it each page with the action that asked for it
 * ("default", "down", "refresh" or "up", see com.cynetix.core.base.bean.Action).
 */
public interface ILoadView2<D extends ListPoJo2> extends IBaseView, IRefreshView {
    /**
     * action is the one given to loadData. "up" adds the rows, and any other action replaces them.
     */
    void loadListSuccess(String action, D data);

    /**
     * Only the message is passed, not the error code.
     */
    void loadListFail(String action, String msg);

    void loadListComplete(String action);
}
