/*
 * Reuses FlashPresenter unchanged, typed to the search flash view.
 */
package com.seldera.huafou.module.presenter;

import com.seldera.huafou.module.view.ISearchFlashView;

public class SearchFlashPresenter extends FlashPresenter<ISearchFlashView> {

}
