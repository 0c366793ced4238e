package com.cynetix.core.base.bean;

/**
 * The envelope under the name that the older form endpoints use.
 */
public class HttpResponse<T> extends BaseHttpResponse<T> {
}
