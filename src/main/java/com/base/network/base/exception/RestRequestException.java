/*
 * Checked exception carrying a custom error code, an optional message, the raw HTTP code and
 * optional server error data. Each constructor fills only some of these, so unset ints stay 0 and
 * unset references stay null; a reader should not take 0 as a real code. The code and message can
 * still be replaced after construction through their setters.
 */
package com.base.network.base.exception;

/**
 * 自定义业务异常
 */

public class RestRequestException extends Exception {

    /**
     * 自定义错误码
     */
    private int restErrorCode;

    /**
     * 自定义错误信息
     */
    private String mErrorMsg;

    /**
     * 网络原始返回的错误码
     */
    private int mHttpCode;
    /**
     * 服务器返回的错误数据
     */
    private Object mErrorData;

    public Object getErrorData() {
        return mErrorData;
    }

    /**
     * Writes the same value that getRestErrorCode returns.
     */
    public void setErrorCode(int restErrorCode) {
        this.restErrorCode = restErrorCode;
    }

    public RestRequestException(int restErrorCode) {
        super();
        this.restErrorCode = restErrorCode;
    }

    public RestRequestException(int restErrorCode, int httpCode) {
        super();
        this.restErrorCode = restErrorCode;
        this.mHttpCode = httpCode;
    }

    /**
     * Leaves restErrorCode and mHttpCode at 0.
     */
    public RestRequestException(String errorMsg) {
        // The message goes only into mErrorMsg, so getMessage() returns null here; read it through
        // getErrorMsg.
        super();
        this.mErrorMsg = errorMsg;
    }

    public RestRequestException(int restErrorCode, String errorMsg) {
        super();
        this.restErrorCode = restErrorCode;
        this.mErrorMsg = errorMsg;
    }

    public RestRequestException(int restErrorCode, String errorMsg, Object errorObj) {
        super();
        this.restErrorCode = restErrorCode;
        this.mErrorMsg = errorMsg;
        this.mErrorData = errorObj;
    }

    public RestRequestException(int restErrorCode, Throwable cause) {
        // With super(cause), getMessage() returns the cause's text, which is separate from
        // mErrorMsg.
        super(cause);
        this.restErrorCode = restErrorCode;
    }

    public RestRequestException(int restErrorCode, Throwable cause, int httpCode) {
        super(cause);
        this.restErrorCode = restErrorCode;
        this.mHttpCode = httpCode;
    }

    public RestRequestException(int restErrorCode, Throwable cause, String errorMsg, Object errorObj) {
        super(cause);
        this.restErrorCode = restErrorCode;
        this.mErrorMsg = errorMsg;
        this.mErrorData = errorObj;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }

    public int getRestErrorCode() {
        return restErrorCode;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    @Override
    public String toString() {
        // Leaves out mErrorData and the cause.
        return "RestRequestException{" +
                "restErrorCode=" + restErrorCode +
                ", mErrorMsg='" + mErrorMsg + '\'' +
                ", mHttpCode=" + mHttpCode +
                '}';
    }
}
