/*
 * ILoadView contract for ListPoJo subtypes that also receives a ShareFlashPoJo share result with
 * its status code.
 */
package com.seldera.huafou.module.view;

import com.seldera.huafou.base.load.ILoadView;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.ShareFlashPoJo;

public interface IFlashView<D extends ListPoJo> extends ILoadView<D> {
    void getShareFlashRst(ShareFlashPoJo data,String statusCode);
}
