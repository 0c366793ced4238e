/*
 * Binds BasePresenter to IProductDetailView and declares no members of its own.
 */
package com.seldera.huafou.module.presenter;

import com.cynetix.core.base.presenter.BasePresenter;
import com.seldera.huafou.module.view.IProductDetailView;

public class ProductDetailPresenter extends BasePresenter<IProductDetailView> {
}
