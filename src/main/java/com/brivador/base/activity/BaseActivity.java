/*
 * Base activity that fixes the screen to portrait, hides the title bar and soft keyboard, and
 * sends HTTP calls through the application's shared client. Each httpGet or httpPost call can show
 * a progress dialog, then stores the id the client returns on the given ResponseHandler. That
 * handler hides the progress dialog on every result and, on either kind of error, opens a reload
 * dialog tied to that id. The reload dialog calls back onReload, which dismisses it. Activities
 * that called registerEvent are removed from EventBus in onDestroy.
 */
package com.brivador.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivador.base.BaseApplication;
import com.brivador.base.http.BaseAsyncHttpClient;
import com.brivador.base.http.BaseResponseHandler;
import com.brivador.base.interfaces.HttpReloadInterface;
import com.brivador.base.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends Activity implements HttpReloadInterface {


    protected InputMethodManager mInputMethodManager;

    private Dialog mProgressDialog;

    private Dialog mReloadDialog;
    
    View activityContainer;
    private ViewGroup container;

    /**
     * Window features such as the no-title request must be applied before super.onCreate and
     * before any content view is set, so super is called last here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //固定竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //去标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A touch on the window background hides the keyboard; returning false lets the touch
        // continue to normal handling.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
        super.onCreate(savedInstanceState);
    }

    public ImageLoader getImageLoader() {
        return ((BaseApplication)getApplication()).getImageLoader();
    }

    private BaseAsyncHttpClient getHttpClient(){
        return ((BaseApplication)getApplication()).getHttpClient();
    }

    /**
     * Does nothing when no dialog is showing; clearing the field lets the next showProgressDialog
     * build a new one.
     */
    protected void hideProgressDialog(){
        if(mProgressDialog != null){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
    /**
     * Keeps at most one progress dialog, so a second call while one is shown does nothing. If
     * building it with the activity throws, it is tried again with the application context; a
     * second failure is only printed.
     */
    protected void showProgressDialog() {
        if(mProgressDialog == null){
            try {
                if(!BaseActivity.this.isFinishing()){
                    mProgressDialog = Utils.showProgressDialog(BaseActivity.this);
                }
            } catch (Exception e) {
                try {
                    if(!BaseActivity.this.isFinishing()){
                        mProgressDialog = Utils.showProgressDialog(BaseApplication.getInstance());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
    /**
     * Clearing the field after dismissing lets a later error open a fresh reload dialog.
     */
    private void hideReloadDialog(){
        if(mReloadDialog != null){
            mReloadDialog.dismiss();
            mReloadDialog = null;
        }
    }
    /**
     * Works like showProgressDialog and keeps at most one reload dialog. The activity is passed as
     * the HttpReloadInterface, so the dialog's retry callback reaches onReload with this
     * requestId.
     */
    private void showReloadDialog(String requestId) {
        if(mReloadDialog == null){
            try {
                if(!BaseActivity.this.isFinishing()){
                    mReloadDialog = Utils.showReloadDialog(BaseActivity.this, this, requestId);
                }
            } catch (Exception e) {
                try {
                    if(!BaseActivity.this.isFinishing()){
                        mReloadDialog = Utils.showReloadDialog(BaseApplication.getInstance(), this, requestId);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
    /**
     * Handler to pass to the http methods below. They fill in requestId right after sending, so it
     * holds the id of the latest request sent with this handler.
     */
    protected class ResponseHandler extends BaseResponseHandler {
        String requestId;

        public ResponseHandler() {}

        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
            hideProgressDialog();
        }

        @Override
        public void onErrorCodeError(int errorCode, String errorInfo) {
            super.onErrorCodeError(errorCode, errorInfo);
            hideProgressDialog();
            // The reload dialog gets the id of the failed request so a retry can name it.
            showReloadDialog(requestId);

        }

        @Override
        public void onHttpError(int errorNo, String errorInfo) {
            super.onHttpError(errorNo, errorInfo);
            hideProgressDialog();
            showReloadDialog(requestId);
        }

        public String getRequestId() {
            return requestId;
        }

        protected void setRequestId(String requestId) {
            this.requestId = requestId;
        }
    }
    /**
     * Shorthand that always shows the progress dialog first.
     */
    public void httpGetOnBaseUrl(Context context, RequestParams params , ResponseHandler responseHandler){
        httpGetOnBaseUrl(true, context, params, responseHandler);
    }
    public void httpGetOnBaseUrl(boolean showProgress, Context context, RequestParams params
            , ResponseHandler responseHandler){
        if(showProgress){
            showProgressDialog();
        }
        // The client returns a fresh id for each call; storing it on the handler is what lets the
        // error path name the request to reload.
        responseHandler.setRequestId(getHttpClient().getOnBaseUrl(context, params, responseHandler));
    }
    public void httpPostOnBaseUrl(Context context, RequestParams params , ResponseHandler responseHandler){
        httpPostOnBaseUrl(true, context, params, responseHandler);
    }
    public void httpPostOnBaseUrl(boolean showProgress, Context context, RequestParams params
            , ResponseHandler responseHandler){
        if(showProgress){
            showProgressDialog();
        }
        responseHandler.setRequestId(getHttpClient().postOnBaseUrl(context, params, responseHandler));
    }

    /**
     * 重试按钮事件回调
     */
    @Override
    public void onReload(String requestId) {
        // Only closes the reload dialog at this level; the request id is not used here.
        hideReloadDialog();
    }

    public void registerEvent(){
        EventBus.getDefault().register(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Only activities that called registerEvent are unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
    /**
     * Shows a short toast using this activity as its context.
     */
    public void ShowToast_SHORT(String _str){
        Toast.makeText(BaseActivity.this, _str, Toast.LENGTH_SHORT).show();
    }

}
