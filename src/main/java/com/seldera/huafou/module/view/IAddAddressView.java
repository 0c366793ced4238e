/*
 * Empty view contract that declares nothing beyond what IBaseView declares.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;

public interface IAddAddressView extends IBaseView{
}
