/*
 * ILoadView2 contract that also receives a list of MessageHomeItemPoJo entries, and a data-free
 * notice once messages have been cleared.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.pojo.ListPoJo2;
import com.seldera.huafou.module.pojo.MessageHomeItemPoJo;

import java.util.List;

public interface IMessageHomeView2<D extends ListPoJo2> extends ILoadView2<D> {

    void onLoadSuccess(List<MessageHomeItemPoJo> list);
    void onCleanMsgSuccess();
}
