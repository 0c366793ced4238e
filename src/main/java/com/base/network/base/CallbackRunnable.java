/*
 * Runnable whose run only delegates to executeRun; the callback is fixed at construction, and the
 * package-private constructor limits subclasses to this package.
 */
package com.base.network.base;

/**
 * @ClassName: CallbackRunnable
 * @Description:异步请求线程
 */
public abstract class CallbackRunnable implements Runnable {
    protected final BaseEnqueueCallback callback;

    CallbackRunnable(BaseEnqueueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        executeRun();
    }

    public abstract void executeRun();
}
