package com.cynetix.core.base.view;

/**
 * What every presenter may ask of its screen: a loading indicator and an error message.
 */
public interface IBaseView {
    void showLoading();

    /**
     * The base classes allow this when nothing is showing.
     */
    void hideLoading();

    void showRequestError(String msg);
}
