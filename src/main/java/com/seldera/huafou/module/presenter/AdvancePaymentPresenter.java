/*
 * Drives the payment step for an IAdvancePaymentView: orderPrePay requests pre-payment data for an
 * order, and queryPayResult asks for the payment outcome, both through HttpService with
 * HttpCallback2. Both follow the same cycle: showLoading first, then a result or error to the
 * view, then hideLoading in onComplete. Every callback skips the view once it is detached. No
 * state is kept between the two calls; each takes the order number on its own.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OrderPrePayRequest;
import com.seldera.huafou.module.http.request.QueryPayResultRequest;
import com.seldera.huafou.module.pojo.OrderPrePayPoJo;
import com.seldera.huafou.module.pojo.QueryPayResultPoJo;
import com.seldera.huafou.module.view.IAdvancePaymentView;

/**
 * 需要支付
 */
public class AdvancePaymentPresenter extends BasePresenter<IAdvancePaymentView> {

    /**
     * type is passed unchanged into OrderPrePayRequest with the order number; this method does not
     * check its value.
     */
    public void orderPrePay(String orderNo, int type) {
        mView.showLoading();
        HttpService.getInstance().orderPrePay(TAG, new OrderPrePayRequest(orderNo, type), new HttpCallback2<OrderPrePayPoJo>() {
            @Override
            public void onSuccess(OrderPrePayPoJo prePayPoJo) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onPrePayResponse(prePayPoJo);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errorMessage);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                mView.hideLoading();
            }
        });
    }

    /**
     * Shares no state with orderPrePay, so the caller supplies orderNo again. If both requests run
     * at once, the first onComplete calls hideLoading while the other request is still pending.
     */
    public void queryPayResult(String orderNo) {
        mView.showLoading();
        HttpService.getInstance().queryPayResult(TAG, new QueryPayResultRequest(orderNo), new HttpCallback2<QueryPayResultPoJo>() {
            @Override
            public void onSuccess(QueryPayResultPoJo payResultPo) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onQueryPayResultResponse(payResultPo);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errorMessage);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                mView.hideLoading();
            }
        });
    }
}
