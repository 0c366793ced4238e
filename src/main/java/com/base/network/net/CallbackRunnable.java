/*
 * Runs a request on the calling thread and delivers the outcome to a callback through
 * callbackExecutor. run asks the subclass for a ResponseWrapper and posts success with its body
 * and response. An ErrorType thrown while obtaining it first passes through errorHandler and is
 * then posted as a failure. run is final, so subclasses supply only obtainResponse.
 */
package com.base.network.net;

import java.util.concurrent.Executor;

/**
 * Runnable实现类，提供刷新UI线程的功能
 */
abstract class CallbackRunnable<T> implements Runnable {

    private final Callback<T> callback;
    private final Executor callbackExecutor;
    private final ErrorHandler errorHandler;

    CallbackRunnable(Callback<T> callback, Executor callbackExecutor, ErrorHandler errorHandler) {
        this.callback = callback;
        this.callbackExecutor = callbackExecutor;
        this.errorHandler = errorHandler;
    }

    /**
     * 执行线程
     */
    @Override
    public final void run() {

        try {
            // Only ErrorType is caught; any other exception leaves run without reaching the
            // callback.
            final ResponseWrapper wrapper = obtainResponse();

            callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.success(wrapper.responseBody, wrapper.response);
                }
            });
        } catch (ErrorType e) {
            Throwable handled = errorHandler.handleError(e);

            // 错误处理器换了异常时，包装成意外错误
            final ErrorType error = handled != e
                    ? ErrorType.unexpectedError(e.getUrl(), handled, null)
                    : e;

            callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.failure(error);
                }
            });
        }
    }

    public abstract ResponseWrapper obtainResponse();
}
