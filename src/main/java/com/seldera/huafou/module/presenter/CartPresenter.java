/*
 * Only ties ICartView to BasePresenter; it adds no requests or state.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.module.view.ICartView;

public class CartPresenter extends BasePresenter<ICartView> {
}
