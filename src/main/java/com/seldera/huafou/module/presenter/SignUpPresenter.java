/*
 * Submits three kinds of sign-up form, each built into its own request object and sent through the
 * shared HTTP service. All three follow the same sequence: show loading, send, pass the returned
 * OrderClassApplyPoJo to onOrderApplySuccess on success, show the error message on failure, and
 * hide loading when the call completes. Each callback returns early if the view has detached, so
 * no view method runs after the screen is gone. The exhibition form differs from the other two in
 * having no college field.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OrderClassApplyRequest;
import com.seldera.huafou.module.http.request.OrderExhibitionApplyRequest;
import com.seldera.huafou.module.http.request.OrderSketchingApplyRequest;
import com.seldera.huafou.module.pojo.OrderClassApplyPoJo;
import com.seldera.huafou.module.view.ISignUpView;

import java.util.List;

public class SignUpPresenter extends BasePresenter<ISignUpView> {
    //  创作报名
    public void orderClassApply(String name, String mobile, String address, String college, String talent, List<String> voice) {
        mView.showLoading();
        HttpService.getInstance().orderClassApply(TAG, new OrderClassApplyRequest(name, mobile, address, college, talent, voice), new HttpCallback2<OrderClassApplyPoJo>() {

            @Override
            public void onSuccess(OrderClassApplyPoJo orderClassApplyPoJo) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onOrderApplySuccess(orderClassApplyPoJo);
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // Failure only shows the message and calls no result method, so the view learns of
                // a failed apply solely through showRequestError.
                mView.showRequestError(msg);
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

    // 展览
    public void orderExhibitionApply(String name, String mobile, String address, String talent, List<String> voice) {
        mView.showLoading();
        // The exhibition request has no college field, and its reply is still read as an
        // OrderClassApplyPoJo, so all three forms share one success handler on the view.
        HttpService.getInstance().orderExhibitionApply(TAG, new OrderExhibitionApplyRequest(name, mobile, address, talent, voice), new HttpCallback2<OrderClassApplyPoJo>() {

            @Override
            public void onSuccess(OrderClassApplyPoJo orderClassApplyPoJo) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onOrderApplySuccess(orderClassApplyPoJo);
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(msg);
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

    // 写生
    public void orderSketchingApply(String name, String mobile, String address, String college, String talent, List<String> voice) {
        mView.showLoading();
        // Follows the same pattern as orderClassApply, but wraps the fields in an
        // OrderSketchingApplyRequest and sends them through orderSketchingApply.
        HttpService.getInstance().orderSketchingApply(TAG, new OrderSketchingApplyRequest(name, mobile, address, college, talent, voice), new HttpCallback2<OrderClassApplyPoJo>() {

            @Override
            public void onSuccess(OrderClassApplyPoJo orderClassApplyPoJo) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onOrderApplySuccess(orderClassApplyPoJo);
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                mView.showRequestError(msg);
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
