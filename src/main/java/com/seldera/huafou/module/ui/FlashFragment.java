/*
 * Shows a paged, refreshable list of flash news items and lets the user expand, share or search
 * them. The base fragment drives paging by calling loadData. The presenter fetches rows and hands
 * them back to handleList, which inserts date headers before it fills the adapter. Sharing goes
 * through one ShareDialog that is built on first use. A successful share asks the presenter for a
 * reward, and the answer comes back through getShareFlashRst.
 */
package com.seldera.huafou.module.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment;
import com.seldera.huafou.module.adapter.FlashAdapter;
import com.seldera.huafou.module.bean.NewsDateBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.pojo.FlashPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.ShareFlashPoJo;
import com.seldera.huafou.module.presenter.FlashPresenter;
import com.seldera.huafou.module.ui.search.SearchFlashActivity;
import com.seldera.huafou.module.view.IFlashView;
import com.seldera.huafou.module.widget.MyToast;
import com.seldera.huafou.share.ShareDialog;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 快讯
 */
public class FlashFragment extends BaseLoadRefreshFragment<FlashPresenter,ListPoJo<MultiItemEntity>> implements IFlashView<ListPoJo<MultiItemEntity>> {
    /**
     * Built on the first share tap and reused after that. Each tap gives it a new share entity and
     * a new callback.
     */
    private ShareDialog shareDialog;

    public static FlashFragment newInstance() {
        return new FlashFragment();
    }

    @Override
    protected FlashPresenter getPresenter() {
        return new FlashPresenter();
    }

    @Override
    public void initView(){

        // The adapter starts with no data, and rows arrive later through handleList.
        mAdapter=new FlashAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that arrive after the fragment is detached are ignored, because the
                // dialog and the adapter both need an Activity.
                if(getActivity()==null){
                    return;
                }
                switch (view.getId()){
                    case R.id.ll_expand:
                        // The size check guards against a stale position after the data was
                        // replaced. Only FlashPoJo rows can expand, so date headers are skipped.
                        // The whole list is redrawn afterwards.
                        if(mAdapter.getData().size()>position && mAdapter.getData().get(position) instanceof FlashPoJo){
                            ((FlashPoJo) mAdapter.getData().get(position)).setExpand(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case  R.id.ll_share:
                        if(mAdapter.getData().size()>position && mAdapter.getData().get(position) instanceof FlashPoJo){
                            final FlashPoJo flash=(FlashPoJo) mAdapter.getData().get(position);
                            if(shareDialog==null){
                                // The dialog height is the display height minus the status bar.
                                // For example, 1920 - 72 gives 1848 pixels.
                                shareDialog = new ShareDialog(false, getActivity(), 0, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(getActivity()), null);
                            }

                            ShareEntity shareEntity=new ShareEntity();
                            shareEntity.setTitle(flash.gettTitle());
                            shareEntity.setText(flash.getBriefIntro());
                            shareEntity.setUrl(flash.getDetailH5());
                            shareDialog.setShareEntity(shareEntity);
                            shareDialog.hideContent();
                            // The callback is replaced on every tap so that it refers to the
                            // current item's share. Each outcome dismisses the dialog if it is
                            // still showing.
                            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                                @Override
                                public void onSuccess() {
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    // Only a successful share asks the server for a reward, and
                                    // the reply arrives in getShareFlashRst.
                                    mPresenter.getPearlByShareFlash();
                                }

                                @Override
                                public void onFail() {
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    Log.e("yunq", "onFail");
                                }

                                @Override
                                public void onCancel() {
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    Log.e("yunq", "onCancel");
                                }
                            });
                            shareDialog.show();
                        }
                        break;
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }



    @Override
    protected void loadData(String loadType, int start) {
        // Requests pageSize() rows starting at start, with an empty string as the last argument.
        // The presenter delivers the result to handleList.
        mPresenter.getFlashs(loadType,start,pageSize(),"");
    }

    @Override
    protected void handleList(boolean loadMoreBool, ListPoJo<MultiItemEntity> data) {
        // A null or empty page leaves the adapter untouched.
        if (data != null && data.getRows()!=null&& data.getRows().size() > 0) {
            List<MultiItemEntity> list=new ArrayList<>();
            for (MultiItemEntity n : data.getRows()) {
                // Rows of item type 1 are cast to FlashPoJo, and those with a non-empty date get a
                // NewsDateBean header placed just before them. For example, rows A (date set), B
                // (no date) and C (type 2) become: header for A, A, B, C.
                if(1==n.getItemType()){
                    FlashPoJo f= (FlashPoJo) n;
                    boolean isAdd=!TextUtils.isEmpty(f.getDateFormat());
                    if(isAdd){
                        list.add(new NewsDateBean(f.getDateFormat()));
                    }
                }
                list.add(n);
            }

            // When loadMoreBool is true the page replaces the adapter's data; when it is false the
            // page is appended.
            if (loadMoreBool) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash_news;
    }

    @OnClick(R.id.layout_search)
    public void onViewClicked(View view) {
        // Also reached through the ButterKnife binder, which passes the search bar as the view.
        if (getActivity() == null) {
            return;
        }

        if(view.getId()==R.id.layout_search){
            SearchFlashActivity.runActivity(getActivity());
        }
    }

    @Override
    public void getShareFlashRst(ShareFlashPoJo shareFlash, String msg) {
        if(getActivity()==null){
            return;
        }

        // Any server message is shown first, even when no result object follows it.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(getActivity(), msg);
        }
        if(shareFlash==null){
            return;
        }

        // When isFlashBool is true, an EventBus event asks for the user data to refresh, and a
        // custom toast shows the points from getPearl. Otherwise the getShareFlash text is shown
        // as a plain toast.
        if (shareFlash.isFlashBool()) {
            EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_USER));
            MyToast toast = new MyToast(getActivity());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setMsg(String.format("恭喜您，分享成功+%s积分", shareFlash.getPearl()));
            toast.show();
        } else {
            ToastUtil.showShortToast(getActivity(), shareFlash.getShareFlash());
        }
    }
}
