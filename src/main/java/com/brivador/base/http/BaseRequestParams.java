/*
 * RequestParams subclass whose string put passes each key and value straight to the parent.
 */
package com.brivador.base.http;

import com.loopj.android.http.RequestParams;

public class BaseRequestParams extends RequestParams {

    public BaseRequestParams(ParamsType type) {
        super();
    }

    @Override
    public void put(String key, String value) {
        super.put(key, value);
    }

}
