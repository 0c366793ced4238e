/*
 * In onCreate the layout is set, its views are bound, the common title-bar views are looked up and
 * the presenter is attached, all before the subclass's initView, so initView can use both views
 * and presenter at once. Each title-bar helper checks its view for null, so layouts without the
 * bar still work. The loading dialog is built once and reused. onDestroy hides the dialog,
 * detaches the presenter, unbinds the views and leaves EventBus.
 */
package com.cynetix.core.base.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.basicres.R;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.view.IBaseView;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views, attaches the presenter and gives
 * the common title bar (common_include_title), list, loading dialog and EventBus registration.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    protected String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected RecyclerView mCommonRecyclerView;
    protected TextView mToolbarTitleTv;
    protected ImageView mToolbarLeftIv;
    protected TextView mToolbarRightTv;
    /**
     * Created in onCreate before initView, so subclasses can set the status bar colour there.
     */
    protected StatusBar mStatusBar;
    private View mToolbarLeft;
    private View mToolbarRight;
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind and findViewById, which look views
        // up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mStatusBar = new StatusBar();
        initCommonViews();
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // Attached before initView so requests started there find a view to report to;
            // getPresenter may return null for screens without one.
            mPresenter.attachView(this);
        }
        initView(savedInstanceState);
    }

    /** Finds the common views that the layout holds; the left button of the title bar goes back. */
    protected void initCommonViews() {
        mCommonRecyclerView = (RecyclerView) findViewById(R.id.common_recycler_view);
        mToolbarTitleTv = (TextView) findViewById(R.id.common_tv_tool_bar_title);
        mToolbarLeftIv = (ImageView) findViewById(R.id.common_iv_toolbar_left);
        mToolbarRightTv = (TextView) findViewById(R.id.common_tv_toolbar_right);
        mToolbarLeft = findViewById(R.id.common_ll_toolbar_left);
        mToolbarRight = findViewById(R.id.common_ll_toolbar_right);
        // This is a default, and a later setOnLeftListener call replaces it on both the row and
        // the icon.
        setOnLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setToolBarTitle(String title) {
        if (mToolbarTitleTv != null) {
            mToolbarTitleTv.setText(title);
        }
    }

    public void setToolBarRightTitle(String title) {
        if (mToolbarRightTv != null) {
            mToolbarRightTv.setText(title);
            // Setting the text also makes the right item visible.
            showToolBarRight();
        }
    }

    public void setToolBarRightTextColor(int color) {
        if (mToolbarRightTv != null) {
            mToolbarRightTv.setTextColor(color);
        }
    }

    public void showToolBarRight() {
        if (mToolbarRight != null) {
            mToolbarRight.setVisibility(View.VISIBLE);
        }
        if (mToolbarRightTv != null) {
            mToolbarRightTv.setVisibility(View.VISIBLE);
        }
    }

    public void setOnLeftListener(View.OnClickListener listener) {
        if (mToolbarLeft != null) {
            // Both the row and its icon get the listener, so a tap on either works.
            mToolbarLeft.setOnClickListener(listener);
        }
        if (mToolbarLeftIv != null) {
            mToolbarLeftIv.setOnClickListener(listener);
        }
    }

    public void setOnRightListener(View.OnClickListener listener) {
        if (mToolbarRight != null) {
            mToolbarRight.setOnClickListener(listener);
        }
        if (mToolbarRightTv != null) {
            mToolbarRightTv.setOnClickListener(listener);
        }
    }

    public void finishActivity() {
        finish();
    }

    /** Registers this screen on EventBus; onDestroy unregisters it. */
    public void registerEvent() {
        // EventBus throws when the same object is registered twice, so repeated calls are ignored.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusItem item) {
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        // Skipped while the screen is finishing, when a new window can no longer be shown, and
        // when the dialog is already up.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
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
        // Empty or null messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so no dialog outlives its window; detaching afterwards makes late
        // presenter callbacks find no view.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** The colour of the system status bar. */
    public class StatusBar {
        public void barColor(int colorRes) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor exists only from Lollipop (API 21), so older devices keep
                // their colour; colorRes is a colour resource id resolved here.
                getWindow().setStatusBarColor(ContextCompat.getColor(BaseActivity.this, colorRes));
            }
        }
    }
}
