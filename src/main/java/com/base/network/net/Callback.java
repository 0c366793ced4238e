package com.base.network.net;

/**
 * Told of a request's outcome: the body the converter made and the raw response, or the error.
 */
public interface Callback<T> {
    /**
     * T is used by neither method; body and response come as Object for the caller to cast.
     */
    void success(Object body, Object response);

    void failure(ErrorType error);
}
