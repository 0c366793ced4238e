/*
 * ILoadView-based contract for a ListPoJo subtype, declaring no extra methods.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.pojo.ListPoJo;

public interface IQualityView<D extends ListPoJo> extends ILoadView<D> {
}
