/*
 * AsyncHttpClient subclass that sends every request to one configured base URL and keeps each
 * request's arguments under a random UUID string so it can be resent. postOnBaseUrl and
 * getOnBaseUrl send the call, record a holder and return the id. reGet looks up the id and repeats
 * the call with the same method, context, params and handler. The map holds its keys weakly, so an
 * entry lasts only while something else, such as a handler that stored the id, keeps that string
 * alive.
 */
package com.brivador.base.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class BaseAsyncHttpClient extends AsyncHttpClient {

    /**
     * WeakHashMap，key是requestId,值是 ParamHandlerHolder对象
     */
    private Map<String, ParamHandlerHolder> requestMap = new WeakHashMap<String, ParamHandlerHolder>();

    /**
     * 执行httpPost相关方法
     *
     * @return a requestId
     */
    public String postOnBaseUrl(Context context, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // A random UUID gives each call its own id, even when the parameters are identical.
        String requestId = UUID.randomUUID().toString();
        ParamHandlerHolder paramHandlerHolder = new ParamHandlerHolder(context, BaseNetLayerConfigParams.BASE_URL,
                params, BaseNetLayerConfigParams.CONTENT_TYPE, responseHandler);
        // This flag makes reGet resend the request as a POST; GET holders keep the default false.
        paramHandlerHolder.post = true;
        // The request is sent before the holder is recorded, and the id is returned after both
        // steps.
        _post(paramHandlerHolder);
        requestMap.put(requestId, paramHandlerHolder);
        return requestId;
    }
    
    private void _post(ParamHandlerHolder paramHandlerHolder){
        // The null argument is the header array, so no extra headers are sent.
        super.post(paramHandlerHolder.context, paramHandlerHolder.url, null,
                paramHandlerHolder.params, paramHandlerHolder.contentType,
                paramHandlerHolder.handler);
    }

    /**
     * 执行httpGet相关方法
     *
     * @return a requestId
     */
    public String getOnBaseUrl(Context context, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        String requestId = UUID.randomUUID().toString();
        ParamHandlerHolder paramHandlerHolder = new ParamHandlerHolder(context, BaseNetLayerConfigParams.BASE_URL,
                params, BaseNetLayerConfigParams.CONTENT_TYPE, responseHandler);
        _get(paramHandlerHolder);
        requestMap.put(requestId, paramHandlerHolder);
        return requestId;
    }

    private void _get(ParamHandlerHolder paramHandlerHolder) {
        // A GET has no body, so it has no content type to send.
        super.get(paramHandlerHolder.context, paramHandlerHolder.url, null,
                paramHandlerHolder.params,
                paramHandlerHolder.handler);
    }

    /**
     * 重新进行异步网络请求
     */
    public void reGet(String requestId) {
        // An unknown or collected id yields null and the retry is skipped. A retry is sent the way
        // the request first was, GET or POST.
        ParamHandlerHolder reLoadParams = requestMap.containsKey(requestId) ?
                requestMap.get(requestId) : null;
        if (reLoadParams == null) return;
        if (reLoadParams.post) {
            _post(reLoadParams);
        } else {
            _get(reLoadParams);
        }
    }

    /**
     * 存放每一次网络请求的参数，方便重试
     */
    private class ParamHandlerHolder {
        Context context;
        /**
         * The params reference is reused as-is on retry, so changes made to that object after the
         * first send go out with the retry.
         */
        RequestParams params;
        AsyncHttpResponseHandler handler;
        String url;
        String contentType;
        boolean post;

        public ParamHandlerHolder(Context context, String url, RequestParams params, String contentType,
                                  AsyncHttpResponseHandler responseHandler) {
            this.context = context;
            this.params = params;
            this.handler = responseHandler;
            this.url = url;
            this.contentType = contentType;
        }
    }

}
