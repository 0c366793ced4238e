/*
 * View contract receiving a success flag and the resulting SearchBean list in a single callback.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.http.response.SearchBean;

import java.util.List;

public interface ISearchViewNew extends IBaseView {
    void getListRst(boolean success, List<SearchBean> list);
}
