package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView2;
import com.seldera.huafou.module.pojo.ListPoJo2;

/**
 * Coupon list view built on the ILoadView2 and ListPoJo2 loading types.
 */
public interface IMyCardListView2<D extends ListPoJo2> extends ILoadView2<D> {
}
