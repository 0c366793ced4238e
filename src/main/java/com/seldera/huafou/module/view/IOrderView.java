package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.pojo.ListPoJo;

/**
 * Order list view on the older ILoadView and ListPoJo loading types.
 */
public interface IOrderView<D extends ListPoJo> extends ILoadView<D> {
}
