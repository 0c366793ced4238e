package com.seldera.huafou.base.load;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.module.pojo.ListPoJo2;

import java.util.List;

/**
 * A paged list fragment of the API's ListPoJo2 pages: contents, and hasMore for a next page.
 */
public abstract class BaseLoadRefreshFragment2<P extends BasePresenter, D extends ListPoJo2>
        extends PagedRefreshFragment<P, D> implements ILoadView2<D> {

    @Override
    List rowsOf(D data) {
        return data.contents;
    }

    @Override
    boolean hasMore(D data) {
        return data.hasMore;
    }
}
