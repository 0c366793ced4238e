/*
 * Wraps business parameters with shared client metadata and a signature to form a request body.
 * Callers build it, call setSignature, then serialize it with toJson.
 */
package com.seldera.huafou.module.http.request;

import com.base.network.net.utils.LoggerUtils;
import com.base.utils.SecurityUtils;
import com.google.gson.Gson;

/**
 * 基本请求
 */
public class BaseRequest<T> {

    public BaseParams baseParams;
    public T bizParams;
    public String signature;

    public BaseRequest(BaseParams baseParams, T bizParams, String signature) {
        this.baseParams = baseParams;
        this.bizParams = bizParams;
        this.signature = signature;
    }

    public BaseRequest(T bizParams) {
        this.baseParams = new BaseParams(System.currentTimeMillis());
        this.bizParams = bizParams;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Signs only the Gson JSON of bizParams. Changing bizParams after this call leaves a stale
     * signature, and a null bizParams gives an empty signature.
     */
    public void setSignature() {
        if (bizParams != null) {
            String json = new Gson().toJson(bizParams);
            LoggerUtils.d("zxl","BaseRequest-setSignature:json:"+json);
            this.signature = SecurityUtils.sign(json, "SIGN_KEY_PLACEHOLDER");
            LoggerUtils.d("zxl","BaseRequest-setSignature:this.signature:"+this.signature);
        } else {
            this.signature = "";
        }
    }
}
