/*
 * Empty view contract; implementers need only what IBaseView declares.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;

public interface ICartView extends IBaseView {

}
