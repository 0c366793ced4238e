/*
 * Loads the membership page data and places a membership order for an IMemberPageView. Both
 * methods follow the same pattern: show loading, send the request through HttpService with
 * HttpCallback2, and pass the parsed response to a dedicated success callback. On failure they
 * pass the server message to showRequestError, and on completion they hide loading if the view is
 * still attached. Neither method keeps any state between requests.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OrderMemberApplyRequest;
import com.seldera.huafou.module.http.response.MemberPageResponse;
import com.seldera.huafou.module.pojo.OrderMemberApplyPoJo;
import com.seldera.huafou.module.view.IMemberPageView;

public class MemberPagePresenter extends BasePresenter<IMemberPageView> {

    /**
     * showLoading runs before any attach check, so call this only while a view is attached.
     */
    public void getMemberPage() {
        mView.showLoading();
        HttpService.getInstance().getMemberPage(TAG, new HttpCallback2<MemberPageResponse>() {
            @Override
            public void onSuccess(MemberPageResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onQueryDetailSuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errMsg);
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

    public void orderMemberApply(int memberType) {
        mView.showLoading();
        // memberType is wrapped in the request unchanged, and the returned OrderMemberApplyPoJo
        // goes to onOrderApplySuccess without any processing.
        OrderMemberApplyRequest request = new OrderMemberApplyRequest(memberType);
        HttpService.getInstance().orderMemberApply(TAG, request, new HttpCallback2<OrderMemberApplyPoJo>() {
            @Override
            public void onSuccess(OrderMemberApplyPoJo result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onOrderApplySuccess(result);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(errMsg);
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
