/*
 * View contract whose only callback, onAuthResult, passes no data to the implementer.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;

public interface IAuthView extends IBaseView {
    void onAuthResult();
}
