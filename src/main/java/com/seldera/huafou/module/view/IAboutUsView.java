/*
 * View contract with one callback that hands an AboutUsPoJo to its implementer.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.AboutUsPoJo;

public interface IAboutUsView extends IBaseView {

    void aboutUs(AboutUsPoJo data);
}
