package com.cynetix.core.http;

/**
 * Callback of the older form endpoints: the failure carries a message and whatever data came back.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(String errorMessage, T data);

    /**
     * Meant to follow onSuccess or onFail, whichever came.
     */
    public abstract void onComplete();
}
