/*
 * Requests an OSS signature for the given type code.
 */
package com.seldera.huafou.module.http.request;

public class OssSignRequest {
    public int type;

    public OssSignRequest(int type) {
        this.type = type;
    }
}
