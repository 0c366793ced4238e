package com.base.network.base;

/**
 * 自定义错误码
 */

public class CFErrorCodeConstant {

    /**
     * 未知错误
     */
    public static final int ERROR_CONNECTION_UNKNOWN = -1;

    /**
     * 域名解析错误
     */
    public static final int ERROR_UNKNOWN_HOST = -1003;

    /**
     * 连接超时
     */
    public static final int ERROR_CONNECT_TIMEOUT = -1001;

    /**
     * SSL错误类型
     */
    public static final int ERROR_HTTPS = -1200;


    /** 定义json转换的错误码  */
    public static final int ERROR_CODE_JSON_PARSE = 900;
}
