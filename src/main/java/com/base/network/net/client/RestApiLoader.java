/*
 * Runs the subclass's call on the executor it supplies, then posts the result back to the main
 * looper, where deliverResult runs. Every start of loading forces a new load instead of reusing
 * earlier data.
 */
package com.base.network.net.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.Loader;

import java.util.concurrent.Executor;

/**
 * A Loader that runs a REST request (call) on dispatchExecutor and delivers its result on the
 * main thread; a failure is kept in exception and delivers null.
 */
public abstract class RestApiLoader<D, R> extends Loader<D> {
    protected final R request;
    /**
     * Holds the exception that call threw. The data delivered in that case is null.
     */
    protected Exception exception;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RestApiLoader(Context context, R request) {
        super(context);
        this.request = request;
    }

    protected abstract D call() throws Exception;

    protected abstract Executor dispatchExecutor();

    public abstract boolean isFromCache();

    /**
     * Runs call on whichever thread invokes it. onForceLoad invokes it on dispatchExecutor.
     */
    public D loadInBackground() {
        try {
            return call();
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        dispatchExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final D data = loadInBackground();
                // deliverResult has to run on the main thread, hence the post through mainHandler.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverResult(data);
                    }
                });
            }
        });
    }
}
