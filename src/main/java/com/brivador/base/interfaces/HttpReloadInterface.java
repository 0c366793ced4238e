package com.brivador.base.interfaces;

/**
 * 当Http访问失败如，超时，404，错误等会触发此处
 */
public interface HttpReloadInterface {
    /**
     * 重新刷新URL
     *
     * @param url 上次访问的url
     */
    public void onReload(String url);
}
