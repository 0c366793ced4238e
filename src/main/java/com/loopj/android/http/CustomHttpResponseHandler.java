/*
 * Turns asynchronous HTTP outcomes into callbacks with numeric error codes for a subclass. On
 * success, sendSuccessMessage posts the status and body under its own message code, and
 * handleMessage on the handler's thread passes a non-null body on to onSuccess, or reports code -4
 * when the body is absent. On failure, network errors map to -1 (host unknown or connection
 * refused) and -2 (timeouts); otherwise the body is read as JSON, and an errorCode field goes to
 * onErrorCodeError while anything else gives -3. Subclasses override the empty hook methods.
 */
package com.loopj.android.http;

import android.os.Message;

import com.google.gson.Gson;
import com.loopj.android.http.apis.smartmedical.LogTool;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomHttpResponseHandler<T> extends AsyncHttpResponseHandler {

    /**
     * Message code that marks the success messages built by sendSuccessMessage, so handleMessage
     * can tell them apart from the superclass's messages.
     */
    protected static final int SUCCESS_JSON_MESSAGE = 100;
    public final Class<T> entityClass;

    public CustomHttpResponseHandler(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public final void onFailure(Throwable error) {
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        LogTool.e("onFailure", "onFailure: " + content);
        if (error instanceof UnknownHostException) {
            onHttpError(-1, content);
        } else if (error instanceof HttpHostConnectException) {
            onHttpError(-1, content);
        } else if (error instanceof SocketTimeoutException) {
            onHttpError(-2, content);
        } else if (error instanceof ConnectTimeoutException) {
            onHttpError(-2, content);
        } else {
            // Example: a body {"errorCode":5,"errorMessage":"x"} calls onErrorCodeError(5, "x"); a
            // null body, non-JSON text, or JSON without errorCode calls onHttpError(-3, content),
            // and so does a missing errorMessage, because getString then throws.
            if (null != content) {
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.has("errorCode")) {
                        onErrorCodeError(object.getInt("errorCode"), object.getString("errorMessage"));
                    } else {
                        onHttpError(-3, content);
                    }
                } catch (JSONException e) {
                    onHttpError(-3, content);
                }
            } else {
                onHttpError(-3, content);
            }
        }
    }

    @Override
    public final void sendSuccessMessage(final int statusCode, final String responseBody) {
        LogTool.e("SendMessage", "CustomHttpResponseHandler SendMessage: " + responseBody);
        // A 204 reply is posted with a null body, which handleMessage turns into onHttpError(-4,
        // "").
        if (statusCode == 204) {
            sendMessage(obtainMessage(SUCCESS_JSON_MESSAGE, new Object[]{statusCode, null}));
        } else {
            sendMessage(obtainMessage(SUCCESS_JSON_MESSAGE, new Object[]{statusCode, responseBody}));
        }
    }

    protected T parseResponse(String responseBody) throws JSONException {
        if (entityClass == null) {
            return null;
        }

        JSONObject data = new JSONObject(responseBody);
        String content = data.getString("Data");
        Gson gson = new Gson();
        return gson.fromJson(responseBody, entityClass);
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != SUCCESS_JSON_MESSAGE) {
            super.handleMessage(message);
        } else {
            Object[] response = (Object[]) message.obj;
            // Index 0 holds the boxed status code and index 1 the body string, as packed by
            // sendSuccessMessage.
            if (response[1] != null) {
                handleSuccessJsonMessage((Integer) response[0], (String) response[1]);
            } else {
                onHttpError(-4, "");
            }
        }
    }

    private void handleSuccessJsonMessage(int statusCode, T jsonResponse) {
        onSuccess(statusCode, jsonResponse);
    }

    private void handleSuccessJsonMessage(int statusCode, String jsonResponse) {
        onSuccess(statusCode, jsonResponse);
    }

    public void onErrorCodeError(int errorCode, String errorMessage) {

    }

    public void onHttpError(int errorCode, String errorMessage) {

    }

    /**
     * Fired when a request returns successfully, override to handle in your own
     * code
     *
     * @param statusCode the status code of the response
     * @param jsonData   the parsed entity of response
     */
    protected void onSuccess(int statusCode, T jsonData) {

    }

}
