package com.seldera.huafou.base.load;

import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.base.view.IRefreshView;
import com.seldera.huafou.module.pojo.ListPoJo;

/**
 * A paged list screen of the older API, fed by HttpListCallback.
 */
public interface ILoadView<D extends ListPoJo> extends IBaseView, IRefreshView {
    /**
     * action is the one given to loadData. "up" adds the rows, and any other action replaces them.
     */
    void loadListSuccess(String action, D data);

    void loadListFail(String action, String msg);

    void loadListComplete(String action);
}
