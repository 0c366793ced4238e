package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.http.response.MemberPageResponse;
import com.seldera.huafou.module.pojo.OrderMemberApplyPoJo;

/**
 * The membership centre: its page, and the order for a membership.
 */
public interface IMemberPageView extends IBaseView {
    /**
     * MemberActivity ignores a null page.
     */
    void onQueryDetailSuccess(MemberPageResponse result);

    /**
     * The order to pay next. MemberActivity pays nothing for a null one.
     */
    void onOrderApplySuccess(OrderMemberApplyPoJo result);
}
