package com.brivador.base.http;

import com.loopj.android.http.CustomHttpResponseHandler;

/**
 * The handler of the base screens' requests: the response text, an error code of the server or
 * an HTTP failure.
 */
public class BaseResponseHandler extends CustomHttpResponseHandler<Object> {
    public BaseResponseHandler() {
        // Object.class matches the type argument Object given to the superclass.
        super(Object.class);
    }
}
