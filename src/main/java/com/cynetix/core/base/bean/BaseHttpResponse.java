package com.cynetix.core.base.bean;

/**
 * The reply envelope of the API: {"code":200,"msg":"ok","data":...}. Code 200 is success;
 * 100300 (not logged in) and 100301 (token no longer valid) send the user to log in.
 */
public class BaseHttpResponse<T> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_LOGIN = 100300;
    public static final int CODE_TOKEN_INVALID = 100301;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        // Only 200 is success; a code never set stays 0 and so counts as failure.
        return code == CODE_SUCCESS;
    }
}
