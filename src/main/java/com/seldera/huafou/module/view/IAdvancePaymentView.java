package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.OrderPrePayPoJo;
import com.seldera.huafou.module.pojo.QueryPayResultPoJo;

/**
 * A screen that pays an order: the pre-pay parameters, then the result of the payment.
 */
public interface IAdvancePaymentView extends IBaseView {
    /**
     * The parameters the payment step is started with.
     */
    void onPrePayResponse(OrderPrePayPoJo prePayPoJo);

    /**
     * The server's answer on whether the order was paid.
     */
    void onQueryPayResultResponse(QueryPayResultPoJo payResultPoJo);
}
