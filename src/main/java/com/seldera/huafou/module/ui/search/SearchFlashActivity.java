/*
 * Searches flash items by keyword and keeps a saved history of past queries, shown as tags. A
 * typed search, the keyboard search action or a tag tap hides the history, shows the refresh list
 * and asks the presenter for page 1; loadData re-reads the edit text for every page. The history
 * lives in mOldSearch: it is read from preferences under OLD_SEARCH_FLASH in initView, displayed
 * through the tag adapter, and saved again after each search or clear. A share tap opens a reused
 * ShareDialog whose success callback asks the presenter for a reward, and the reward comes back
 * through getShareFlashRst.
 */
package com.seldera.huafou.module.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jaeger.library.StatusBarUtil;
import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.baselib.util.PrefsUtil;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshActivity;
import com.seldera.huafou.module.adapter.NewsSearchAdapter;
import com.seldera.huafou.module.bean.OldSearchBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.pojo.FlashPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.ShareFlashPoJo;
import com.seldera.huafou.module.presenter.SearchFlashPresenter;
import com.seldera.huafou.module.view.ISearchFlashView;
import com.seldera.huafou.module.widget.MyToast;
import com.seldera.huafou.share.ShareDialog;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.utils.ClickUtil;
import com.seldera.huafou.utils.InputHelper;
import com.seldera.huafou.utils.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

public class SearchFlashActivity extends BaseLoadRefreshActivity<SearchFlashPresenter, ListPoJo<MultiItemEntity>> implements ISearchFlashView<ListPoJo<MultiItemEntity>> {


    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.layout_search)
    FrameLayout layoutSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_trash)
    ImageView ivTrash;
    @Bind(R.id.tfl_old_search)
    TagFlowLayout tflOldSearch;
    @Bind(R.id.sv_old_search_list)
    ScrollView svOldSearchList;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_toast)
    TextView tvToast;
    @Bind(R.id.rl_top_toast)
    RelativeLayout rlTopToast;

    /**
     * Built over the list from mOldSearch.getOldSearch(); search calls notifyDataChanged after
     * adding a query so the tags redraw.
     */
    private TagAdapter<String> mOldSearchAdapter;
    /**
     * Preferences key under which the history object is both read and saved.
     */
    private static final String OLD_SEARCH_FLASH = "OLD_SEARCH_FLASH";
    private OldSearchBean mOldSearch;
    /**
     * Created on the first share tap and reused for every later one.
     */
    private ShareDialog shareDialog;
    /**
     * A context that is not an Activity, such as the application, can only start an activity in a
     * new task, so the flag is added for it.
     */
    public static void runActivity(Context context) {
        Intent intent = new Intent(context, SearchFlashActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected SearchFlashPresenter getPresenter() {
        return new SearchFlashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Returning false keeps the base class from loading at start; nothing is fetched until the
     * user searches.
     */
    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        // Ties the clear icon's visibility to whether the trimmed text is empty.
        setEditDelete(etSearch, ivDelete);

        // Starts with no data; results are filled in by the base list handling.
        mAdapter = new NewsSearchAdapter(null, this);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommonRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_expand:
                        // The size and type checks skip a stale position or a row that is not a
                        // FlashPoJo; for example, position 5 in a five-item list is ignored.
                        if (mAdapter.getData().size() > position && mAdapter.getData().get(position) instanceof FlashPoJo) {
                            ((FlashPoJo) mAdapter.getData().get(position)).setExpand(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;

                    case R.id.ll_share:
                        if (mAdapter.getData().size() > position && mAdapter.getData().get(position) instanceof FlashPoJo) {
                            FlashPoJo flashPoJo = (FlashPoJo) mAdapter.getData().get(position);
                            if(shareDialog == null){
                                // The dialog height is the display height minus the status bar
                                // height.
                                shareDialog = new ShareDialog(false, SearchFlashActivity.this, 0, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(SearchFlashActivity.this), null);
                            }
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(flashPoJo.gettTitle());
                            shareEntity.setText(flashPoJo.getBriefIntro());
                            shareDialog.setShareEntity(shareEntity);
                            shareDialog.hideContent();
                            // The callback is replaced on each tap, so it acts on the current
                            // dialog; all three outcomes close the dialog, but only success asks
                            // for a reward.
                            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {

                                @Override
                                public void onSuccess() {
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    // The reward result comes back through getShareFlashRst.
                                    mPresenter.getPearlByShareFlash();
                                }

                                @Override
                                public void onFail() {
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    Log.e("share_debug", "onFail");
                                }

                                @Override
                                public void onCancel() {
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    Log.e("share_debug", "onCancel");
                                }
                            });
                            shareDialog.show();
                        }
                        break;
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from ClickUtil.isRepeatClick makes the handler ignore the click.
                if (ClickUtil.isRepeatClick()) {
                    return;
                }
                // Clearing the text also hides this icon through the watcher from setEditDelete,
                // and showOldSearch swaps the result list back to the history.
                etSearch.setText("");
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                showOldSearch();
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus brings back the history and the keyboard; losing focus hides the keyboard.
                if (hasFocus) {
                    showOldSearch();
                    InputHelper.showSoftInput(etSearch);
                }else {
                    InputHelper.hideSoftInput(etSearch);
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isRepeatClick()) {
                    return;
                }
                search();

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and consumes the event; other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mOldSearch = PrefsUtil.readObject(GlobalAppContext.getApplicationContext(), OLD_SEARCH_FLASH, OldSearchBean.class);
        // A missing object, or one with a null list, is replaced by a fresh OldSearchBean, since
        // the rest of the class dereferences getOldSearch().
        if (mOldSearch == null || mOldSearch.getOldSearch() == null) {
            mOldSearch = new OldSearchBean();
        }
        mOldSearchAdapter = new TagAdapter<String>(mOldSearch.getOldSearch()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated without a parent and handed to the flow layout, which adds
                // it itself.
                TextView view = (TextView) LayoutInflater.from(SearchFlashActivity.this).inflate(R.layout.item_old_search, null);
                view.setText(s);
                return view;
            }
        };
        tflOldSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Removing focusability clears focus and hides the keyboard; turning touch focus
                // back on lets the next tap refocus the field, which shows the history again
                // through the focus listener.
                etSearch.setFocusable(false);
                etSearch.setFocusableInTouchMode(true);
                InputHelper.hideSoftInput(etSearch);
                // Unlike search, a tag tap neither records nor saves the query again, and it calls
                // the presenter directly with the tag text instead of going through loadData.
                String s = mOldSearch.getOldSearch().get(position);
                etSearch.setText(s);
                showSearchResult();
                showLoading();
                mPresenter.getFlashs(Action.ACTION_DEFAULT, 1, pageSize(), s);
                // Returning false leaves the flow layout's own tag handling in place.
                return false;
            }
        });
        tflOldSearch.setAdapter(mOldSearchAdapter);
        ivTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isRepeatClick()) {
                    return;
                }
                // Same guard as in initView, so clearing never hits a null history.
                if (mOldSearch == null || mOldSearch.getOldSearch() == null) {
                    mOldSearch = new OldSearchBean();
                }
                // Empties the list in place and then saves it, so the cleared history stays
                // cleared after a restart.
                mOldSearch.getOldSearch().clear();
                svOldSearchList.setVisibility(View.GONE);
                PrefsUtil.saveObject(GlobalAppContext.getApplicationContext(), OLD_SEARCH_FLASH, mOldSearch);
            }
        });
    }
    /**
     * A blank query, such as "   ", trims to empty and only shows a toast. Otherwise it hides the
     * history, drops focus, records the query and loads page 1; for "  gold " the trimmed "gold"
     * is recorded, and loadData reads the same trimmed text.
     */
    private void search() {
        String searchStr = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            ToastUtil.showShortToast(GlobalAppContext.getApplicationContext(), "请输入搜索内容");
            return;
        }
        showSearchResult();
        InputHelper.hideSoftInput(etSearch);
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(true);
        if (mOldSearch == null || mOldSearch.getOldSearch() == null) {
            mOldSearch = new OldSearchBean();
        }
        mOldSearch.addNewSearch(searchStr);
        // The tag view is refreshed and the saved copy rewritten after each added query, keeping
        // the screen and preferences in step.
        mOldSearchAdapter.notifyDataChanged();
        PrefsUtil.saveObject(GlobalAppContext.getApplicationContext(), OLD_SEARCH_FLASH, mOldSearch);
        loadData(Action.ACTION_DEFAULT, 1);
    }

    private void showOldSearch() {
        // The history becomes visible only when it has entries, so an empty history stays hidden.
        if (mOldSearch.getOldSearch().size() > 0) {
            svOldSearchList.setVisibility(View.VISIBLE);
        }
        if (mRefreshLayout != null) {
            // The old results are cleared here, so a previous result list does not flash back when
            // results are next shown.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    private void showSearchResult() {
        // The null checks let this run safely even if the views are not yet bound.
        if (svOldSearchList != null) {
            svOldSearchList.setVisibility(View.GONE);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so both the back key and the back icon exit with the fade
        // animation.
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
    }

    @Override
    protected void loadData(String taskType, int page) {
        // The query is re-read on every call, so paging uses whatever text is in the field at that
        // moment.
        String searchStr = etSearch.getText().toString().trim();
        // Only ACTION_DEFAULT shows the full loading view; other task types fetch without it.
        if (Action.ACTION_DEFAULT.equals(taskType)) {
            showLoading();
        }
        mPresenter.getFlashs(taskType, page, pageSize(), searchStr);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks exist because TextWatcher requires them.
     */
    protected void setEditDelete(final EditText editText, final ImageView deleteIv) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of whitespace hides the icon too.
                String info = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(info)) {
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    deleteIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 捕获返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key code 4 goes through the overridden finish, which adds the fade, and consumes the
        // event; every other key goes to super.
        if (keyCode == 4) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The binder forwards iv_back clicks here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Fills the news_toast format with the count as text (count 12 passes "12"), shows the banner,
     * plays a one-second newsPaper animation, and when that stops plays a one-second bounceOut.
     */
    private void showToast(int count) {
        tvToast.setText(String.format(getResources().getString(R.string.news_toast), count + ""));
        rlTopToast.setVisibility(View.VISIBLE);
        ViewAnimator.animate(rlTopToast).newsPaper().duration(1000).start().onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                ViewAnimator.animate(rlTopToast).bounceOut().duration(1000).start();
            }
        });
    }
    /**
     * Base handling runs first; the banner appears only when isRefresh is true and the count is
     * positive, so a call with isRefresh false never shows it.
     */
    @Override
    protected void handleList(boolean isRefresh, ListPoJo<MultiItemEntity> entity) {
        super.handleList(isRefresh, entity);
        if (isRefresh && entity != null && entity.getCount() > 0) {
            showToast(entity.getCount());
        }
    }

    /**
     * Shows any non-empty message first. When isFlashBool is false it then toasts getShareFlash();
     * when true it posts EVENT_REFRESH_USER on the default EventBus and shows a MyToast with
     * getPearl() filled into the format.
     */
    @Override
    public void getShareFlashRst(ShareFlashPoJo shareFlashPoJo, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(this, msg);
        }

        if (shareFlashPoJo != null) {
            if (!shareFlashPoJo.isFlashBool()) {
                ToastUtil.showShortToast(this, shareFlashPoJo.getShareFlash());
            } else {
                EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_REFRESH_USER));
                MyToast toast = new MyToast(this);
                toast.setDuration(0);
                toast.setMsg(String.format("恭喜您，分享成功+%s积分", shareFlashPoJo.getPearl()));
                toast.show();
            }
        }
    }
}
