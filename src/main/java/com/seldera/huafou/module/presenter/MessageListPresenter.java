/*
 * Pages through the messages of one category for an IMessageListView2 and, as each page arrives,
 * marks that page's messages as read on the server. Paging, view updates and loading states are
 * left to HttpListCallback2, which gets the view and the action through getView and getAction. The
 * read request is a side call that never touches the view: on success it only posts
 * EVENT_MSG_REFRESH on the default EventBus for any subscriber, and on failure it does nothing.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.base.load.HttpListCallback2;
import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.MessageListRequest;
import com.seldera.huafou.module.http.request.ReadMessageRequest;
import com.seldera.huafou.module.http.response.MessageCategoryResponse;
import com.seldera.huafou.module.view.IMessageListView2;
import com.seldera.huafou.utils.ListUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageListPresenter extends BasePresenter<IMessageListView2> {

    public MessageListPresenter() {

    }

    /**
     * messageId goes into the MessageListRequest together with the page index and size; action is
     * handed back to the base callback unchanged through getAction.
     */
    public void getMessageList(final String action, int messageId, int pageIndex, int pageSize) {
        HttpService.getInstance().getMessageCategory(
                TAG, new MessageListRequest(pageIndex, pageSize, messageId),
                new HttpListCallback2<MessageCategoryResponse<MessageCategoryResponse.SubBean>>() {
                    @Override
                    public ILoadView2 getView() {
                        // Gives the base callback the view only while it is attached, and null
                        // otherwise.
                        return isViewAttached() ? mView : null;
                    }

                    @Override
                    public String getAction() {
                        return action;
                    }

                    @Override
                    public void onSuccess(MessageCategoryResponse<MessageCategoryResponse.SubBean> messageCategoryResponse) {
                        // The read request is started before the base class processes the page,
                        // and it is sent even if the view has already been detached.
                        readMessage(messageCategoryResponse);
                        super.onSuccess(messageCategoryResponse);
                    }
                });
    }

    /**
     * Builds one ReadMessageRequest from every entry on the page whose status is 0 and sends it; a
     * null response, an empty page, or a page with no status-0 entries sends nothing. For example,
     * entries with statuses 0, 1, 0 send the ids of the first and third entries only.
     */
    private void readMessage(MessageCategoryResponse<MessageCategoryResponse.SubBean> messageCategoryResponse) {
        if (messageCategoryResponse == null || ListUtil.isEmpty(messageCategoryResponse.contents)) {
            return;
        }
        ReadMessageRequest request = new ReadMessageRequest();
        request.msgIds = new ArrayList<>();
        for (MessageCategoryResponse.SubBean bean : messageCategoryResponse.contents) {
            if (bean.status == 0) {
                request.msgIds.add(bean.msgId);
            }
        }
        if (ListUtil.isEmpty(request.msgIds)) {
            return;
        }
        HttpService.getInstance().readMessage(TAG, request, new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object response) {
                //通知消息已读
                EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_MSG_REFRESH));
            }

            // Failure is dropped silently, with no retry and no event posted.
            @Override
            public void onFail(int code, String errorMsg) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
