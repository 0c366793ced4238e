package com.seldera.huafou.base.load;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.module.pojo.ListPoJo;

import java.util.List;

/**
 * A paged list fragment of the older API's ListPoJo pages; a full page means a next may follow.
 */
public abstract class BaseLoadRefreshFragment<P extends BasePresenter, D extends ListPoJo>
        extends PagedRefreshFragment<P, D> implements ILoadView<D> {

    @Override
    List rowsOf(D data) {
        return data.getRows();
    }

    @Override
    boolean hasMore(D data) {
        return data.getRows() != null && data.getRows().size() >= pageSize();
    }
}
