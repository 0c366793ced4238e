package com.cynetix.core.http;

import com.cynetix.core.base.bean.BaseHttpResponse;
import com.cynetix.core.eventbus.EventBusItem;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the reply envelope: onSuccess with its data, or onFail with its code and message, then
 * always onComplete. A not-logged-in code is also posted on EventBus, where MainActivity opens
 * the login screen.
 */
public abstract class HttpCallback2<T> implements Callback<BaseHttpResponse<T>> {
    public static final int CODE_NETWORK_ERROR = -1;

    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String msg);

    public abstract void onComplete();

    @Override
    public void onResponse(Call<BaseHttpResponse<T>> call, Response<BaseHttpResponse<T>> response) {
        BaseHttpResponse<T> body = response.body();
        // The HTTP status and its reason phrase, e.g. 500, stand in for the envelope's code and
        // msg.
        if (!response.isSuccessful()) {
            onFail(response.code(), response.message());
        } else if (body == null || body.isSuccess()) {
            onSuccess(body == null ? null : body.data);
        } else {
            if (body.code == BaseHttpResponse.CODE_NOT_LOGIN || body.code == BaseHttpResponse.CODE_TOKEN_INVALID) {
                // The raw code is the event type; the post comes before onFail, and EventBus
                // subscribers with MAIN receive it on the main thread.
                EventBus.getDefault().post(new EventBusItem(body.code));
            }
            onFail(body.code, body.msg);
        }
        onComplete();
    }

    @Override
    public void onFailure(Call<BaseHttpResponse<T>> call, Throwable t) {
        // Every transport failure (no network, timeout, cancel) becomes -1 with the same message;
        // the Throwable is dropped.
        onFail(CODE_NETWORK_ERROR, "网络连接失败，请稍后重试");
        onComplete();
    }
}
