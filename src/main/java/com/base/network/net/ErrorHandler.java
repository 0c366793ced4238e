/*
 * Maps a request error to the Throwable that gets reported; DEFAULT returns it unchanged.
 */
package com.base.network.net;

/**
 * 名称: 异常代理
 */
public interface ErrorHandler {
    Throwable handleError(ErrorType cause);
    ErrorHandler DEFAULT = new ErrorHandler() {
        @Override public Throwable handleError(ErrorType error) {
            return error;
        }
    };
}
