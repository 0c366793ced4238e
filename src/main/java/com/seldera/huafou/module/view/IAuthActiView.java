/*
 * Splits certification lookups into two outcomes: a MyCertInfo is delivered, or the data-free
 * uncertified case.
 */
package com.seldera.huafou.module.view;

import com.cynetix.core.base.view.IBaseView;
import com.seldera.huafou.module.pojo.MyCertInfo;

public interface IAuthActiView extends IBaseView {

    void onCertInfoSuccess(MyCertInfo myCertInfo);
    void onUnCert();
}
