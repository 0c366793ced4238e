/*
 * Callback interface through which one sign-up's detail reaches its screen.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.MyActiDetailPoJo;

/**
 * One of the user's sign-ups.
 */
public interface IMyActiDetailView extends IBaseView {
    void onQueryDetailSuccess(MyActiDetailPoJo detail);
}
