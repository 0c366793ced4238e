/*
 * ILoadView-based view contract bound to a ListPoJo subtype, adding no methods.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.pojo.ListPoJo;

public interface IArtistContentView<D extends ListPoJo> extends ILoadView<D> {
}
