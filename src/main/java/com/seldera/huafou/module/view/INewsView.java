/*
 * ILoadView-based contract bound to a ListPoJo subtype, declaring no extra methods.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.pojo.ListPoJo;

public interface INewsView<D extends ListPoJo> extends ILoadView<D> {
}
