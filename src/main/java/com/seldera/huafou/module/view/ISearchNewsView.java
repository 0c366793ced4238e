package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.http.response.SearchBean;
import com.seldera.huafou.module.pojo.ListPoJo;

import java.util.List;

/**
 * Search results: the typed hits, and pages of articles of the older API.
 */
public interface ISearchNewsView<D extends ListPoJo> extends ILoadView<D> {
    /**
     * Typed hits arrive here. Pages of articles come through ILoadView.
     */
    void getListRst(boolean success, List<SearchBean> list);
}
