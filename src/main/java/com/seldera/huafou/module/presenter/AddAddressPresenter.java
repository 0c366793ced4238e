/*
 * Presenter bound to IAddAddressView that adds no methods to BasePresenter.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.module.view.IAddAddressView;

public class AddAddressPresenter extends BasePresenter<IAddAddressView> {
}
