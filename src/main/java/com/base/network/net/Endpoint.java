package com.base.network.net;

/**
 * 描述:请求协议
 */
public interface Endpoint {
    /** Return the base URL of this API. */
    String getUrl();
    /** Name for use in, e.g., crash reporting. */
    String getName();
}
