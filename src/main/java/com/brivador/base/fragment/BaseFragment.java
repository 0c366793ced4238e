/*
 * Base support fragment whose layout sits inside a shared container that also holds a progress
 * view and a reload view; these are toggled in place rather than shown as dialogs. Subclasses call
 * setupFragmentViews from onCreateView, and the progress methods throw NullPointerException if it
 * has not run. HTTP calls go through the application's shared client as in the activity base
 * class, with the returned request id stored on the ResponseHandler, which hides the progress view
 * on each result. Fragments that called registerEvent are unregistered when their view is
 * destroyed.
 */
package com.brivador.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivador.base.BaseApplication;
import com.brivador.base.R;
import com.brivador.base.http.BaseAsyncHttpClient;
import com.brivador.base.http.BaseResponseHandler;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {
    
    private View fragmentView;
    private View mProgressDialog;
    private View mReloadDialog;
    private ViewGroup fragmentContainerView;
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Inflates the container with no parent, then inflates layoutID into its
     * fragment_view_container, so the caller's layout hangs under that frame; the returned
     * container is what onCreateView should return. Because inflate with a root returns that root,
     * fragmentView holds the frame, not the top view of the caller's layout.
     */
    public View setupFragmentViews(int layoutID){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        fragmentContainerView = (ViewGroup) inflater.inflate(R.layout.fragment_container, null);
        mProgressDialog = fragmentContainerView.findViewById(R.id.progress_dialog);
        mReloadDialog = fragmentContainerView.findViewById(R.id.reload_dialog);
        fragmentView = inflater.inflate(layoutID, (FrameLayout)fragmentContainerView.findViewById(R.id.fragment_view_container));
        return fragmentContainerView;
    }
    
    public View getFragmentView(){
        return fragmentView;
    }
    public ViewGroup getFragmentContainerView(){
        return fragmentContainerView;
    }
    
    public ImageLoader getImageLoader() {
        return BaseApplication.getInstance().getImageLoader();
    }
    
    /**
     * Needs the fragment to be attached, since getActivity() is null otherwise.
     */
    public void finish(){
        getActivity().finish();
    }

    /**
     * Reached through the host activity's application; this is the same shared client the activity
     * base class uses.
     */
    private BaseAsyncHttpClient getHttpClient(){
        return ((BaseApplication)getActivity().getApplication()).getHttpClient();
    }

    /**
     * Only hides the progress view, which stays in the layout so it can be shown again.
     */
    protected void hideProgressDialog(){
        if(mProgressDialog != null){
            mProgressDialog.setVisibility(View.GONE);
        }else {
            throw new NullPointerException("在Fragment的onCreateView里面需要执行 setupFragmentViews(layoutID)，请查看BaseFragment代码");
        }
    }
    /**
     * Makes the overlay view visible; there is one view toggled on and off, so no single-instance
     * check is needed.
     */
    protected void showProgressDialog() {
        if(mProgressDialog == null){
            throw  new NullPointerException("在Fragment的onCreateView里面需要执行 setupFragmentViews(layoutID)，请查看BaseFragment代码");
        }else{
            mProgressDialog.setVisibility(View.VISIBLE);
        }
    }
    private void showReloadDialog(String requestId){
    }
    /**
     * Hides the progress view on success and on both kinds of error; the http methods set
     * requestId after each send.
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
     * Shows the progress view by default, so setupFragmentViews must already have run.
     */
    public void httpGetOnBaseUrl(Context context, RequestParams params , ResponseHandler responseHandler){
        httpGetOnBaseUrl(true, context, params, responseHandler);
    }
    public void httpGetOnBaseUrl(boolean showProgress, Context context, RequestParams params
            , ResponseHandler responseHandler){
        if(showProgress){
            showProgressDialog();
        }
        // Storing the returned id on the handler ties later error callbacks to this request.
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

    public void registerEvent(){
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistration follows the view's lifetime rather than the fragment's, so a fragment
        // whose view is rebuilt must call registerEvent again.
        EventBus.getDefault().unregister(this);
    }
    
    public void ShowToast_SHORT(String _str){
        // Uses the host activity as context, so the fragment must be attached.
        Toast.makeText(getActivity(), _str, Toast.LENGTH_SHORT).show();
    }
    
    
}
