/*
 * View contract that receives the OrderClassApplyPoJo from a successful order application.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.OrderClassApplyPoJo;

public interface ISignUpView extends IBaseView {
    void onOrderApplySuccess(OrderClassApplyPoJo applyPoJo);
}
