/*
 * Inherits IFlashView unchanged, including its share callback, for ListPoJo subtypes.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.module.pojo.ListPoJo;

public interface ISearchFlashView<D extends ListPoJo> extends IFlashView<D> {
}
