/*
 * Presenter generic over any IOrderView subtype, exposing an order-list call keyed by action,
 * page, page size and order status.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.module.view.IOrderView;

public class OrderPresenter<T extends IOrderView> extends BasePresenter<T> {
    public void getOrderList(String action, final int page, int pageSize, String orderStatus) {
    }
}
