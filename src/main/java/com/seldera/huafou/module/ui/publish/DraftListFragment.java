/*
 * Lists the user's drafts in a refreshable list and keeps the host's draft count current. Each
 * resume reloads the first page through DraftListPresenter, and handleList fills the adapter and
 * posts the resulting item count as EVENT_DELETE_CG. Tapping a row opens its article detail, and
 * the edit button opens PublishActivity on that draft. The delete button asks for confirmation,
 * calls articleDelete, and then either reloads or posts a bare EVENT_DELETE_CG so the host
 * decrements its count. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView.
 */
package com.seldera.huafou.module.ui.publish;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.DraftListAdapter;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.DraftListResponse;
import com.seldera.huafou.module.presenter.DraftListPresenter;
import com.seldera.huafou.module.view.IDraftListView2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿箱
 */
public class DraftListFragment extends BaseLoadRefreshFragment2<DraftListPresenter, DraftListResponse<DraftListResponse.SubBean>> implements IDraftListView2<DraftListResponse<DraftListResponse.SubBean>> {


    public static DraftListFragment newInstance() {
        return new DraftListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected DraftListPresenter getPresenter() {
        return new DraftListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected boolean isLazy() {
        return false;
    }

    TextView tv_message;

    @Override
    public void initView() {
        // The adapter starts with no data, and rows arrive only through handleList. The empty view
        // gets its own message and image, so an empty draft box shows that instead of a blank
        // list.
        mAdapter = new DraftListAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = getEmptyView();
        mAdapter.setEmptyView(emptyView);
        tv_message = (TextView) emptyView.findViewById(R.id.tv_message);
        ImageView iv_message = (ImageView) emptyView.findViewById(R.id.iv_message);
        tv_message.setText("暂无草稿文件");
        iv_message.setImageResource(R.drawable.img_blank_record);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click can arrive after the fragment is detached, when getActivity() is null
                // and no activity can be started.
                if (getActivity() == null) {
                    return;
                }
                DraftListResponse.SubBean subBean = (DraftListResponse.SubBean) mAdapter.getItem(position);
                if (subBean != null) {
                    ArticleDetailWebViewActivity.runActivity(getActivity(), subBean.resourceId, subBean.detailUrl, false, false);

                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Both buttons act on the item at the clicked position; if there is no item there,
                // the click does nothing.
                final DraftListResponse.SubBean news = (DraftListResponse.SubBean) mAdapter.getItem(position);
                if (null == news) {
                    return;
                }
                if (view.getId() == R.id.tv_edit) {
                    PublishActivity.runActivity(getActivity(), news.resourceId);
                } else if (view.getId() == R.id.tv_delete) {
                    CommonDialog.showDialog(getActivity().getSupportFragmentManager(), "是否删除当前文章？", "", "取消", "删除", new CommonDialog.OnDialogBtnListener() {
                        @Override
                        public void onLeft(CommonDialog dialog) {

                        }

                        @Override
                        public void onRight(CommonDialog dialog) {
                            showLoading();
                            // The captured position and resourceId belong to the row as it was
                            // when delete was tapped. The loading indicator shown just above is
                            // hidden in onComplete.
                            HttpService.getInstance().articleDelete(TAG, news.resourceId, new HttpCallback2<Object>() {
                                @Override
                                public void onSuccess(Object response) {
                                    // After the row is removed, deleting the first row reloads
                                    // page one, whose handleList posts the fresh count. Deleting
                                    // any other row posts EVENT_DELETE_CG with no count, which
                                    // makes DraftListActivity subtract one; for example, with 3
                                    // drafts, deleting position 2 turns the title count from 3 to
                                    // 2.
                                    mAdapter.remove(position);
                                    if (position == 0) {
                                        loadData(Action.ACTION_DEFAULT, pageStart());
                                    } else {
                                        EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_DELETE_CG));
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    showRequestError(errorMsg);
                                }
                            });
                        }
                    });
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
        // This is paired with the unregister in onDestroyView. EventBus rejects registering an
        // object that is already registered, so the two calls must stay balanced.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list, and through handleList the host's count,
        // after the user returns from editing or viewing a draft.
        loadData(Action.ACTION_DEFAULT, pageStart());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem eventBusItem) {
        if (getActivity() == null) {
            return;
        }
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    protected void loadData(String type, int start) {
        mPresenter.draftList(type, start, pageSize());
    }

    @Override
    protected void handleList(boolean refresh, DraftListResponse<DraftListResponse.SubBean> data) {
        // A null page changes nothing. A non-empty page replaces the rows on refresh or is
        // appended otherwise, and the adapter's item count is then posted as the new draft count.
        // An empty refresh posts 0, while an empty later page posts nothing and keeps the current
        // rows.
        if (null == data) {
            return;
        }
        if (null != data.contents && data.contents.size() > 0) {
            if (refresh) {
                mAdapter.setNewData(data.contents);
            } else {
                mAdapter.addData(data.contents);
            }
            EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_DELETE_CG, mAdapter.getItemCount()));
        } else if (refresh) {
            // 无草稿箱消息
            EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_DELETE_CG, 0));
        }
    }
}
