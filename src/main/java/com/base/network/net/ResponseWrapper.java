package com.base.network.net;

/**
 * A raw response and the body made from it.
 */
public class ResponseWrapper {
    /**
     * Both fields are final and are set once in the constructor.
     */
    public final Object response;
    public final Object responseBody;

    public ResponseWrapper(Object response, Object responseBody) {
        this.response = response;
        this.responseBody = responseBody;
    }
}
