/*
 * Empty view contract; it declares nothing beyond what IBaseView provides.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;

public interface IProductDetailView extends IBaseView {
}
