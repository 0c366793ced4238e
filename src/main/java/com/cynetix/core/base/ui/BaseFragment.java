/*
 * onCreateView builds the view in the same order as the activities: inflate, bind, common views,
 * presenter, then initView. loadLazyData runs at most once per view. It runs at once from
 * onViewCreated, or, for lazy fragments, when lazyLoadIfShown finds the view built, resumed,
 * visible and not hidden. onDestroyView clears the flag and mRootView, so a rebuilt view loads
 * again.
 */
package com.cynetix.core.base.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.widget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout into mRootView, binds its views, attaches the
 * presenter and calls initView. The first data load (loadLazyData) runs at once, or, when isLazy(),
 * the first time the fragment is shown; isLazyLoaded tells whether it has run.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    protected String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected View mRootView;
    protected boolean isLazyLoaded;
    private LoadingDialog mLoadingDialog;

    public abstract int getLayoutId();

    protected abstract P getPresenter();

    public abstract void initView();

    protected boolean isLazy() {
        return false;
    }

    protected void loadLazyData() {
    }

    /** Retry after a failed load. */
    protected void onErrorClick() {
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        initCommonViews();
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        return mRootView;
    }

    /** Finds the common views of the layout before initView runs. */
    protected void initCommonViews() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLazy()) {
            isLazyLoaded = true;
            loadLazyData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoadIfShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfShown();
    }

    private void lazyLoadIfShown() {
        // Each hook covers one way of coming into view: a ViewPager page change
        // (setUserVisibleHint, which can arrive before the view exists, hence the mRootView
        // check), show/hide transactions and resuming. Whichever call first finds every condition
        // true does the load.
        if (isLazy() && !isLazyLoaded && mRootView != null && isResumed() && getUserVisibleHint() && !isHidden()) {
            isLazyLoaded = true;
            loadLazyData();
        }
    }

    @Override
    public void showLoading() {
        // With no host activity there is no Context for the dialog, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showRequestError(String msg) {
        // Toasts need the activity, so a detached fragment or an empty message shows nothing.
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(getActivity(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
        // Cleared so that a fragment whose view is rebuilt, e.g. on return from the back stack,
        // loads its data again.
        isLazyLoaded = false;
        mRootView = null;
        super.onDestroyView();
    }
}
