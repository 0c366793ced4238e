/*
 * Shows blocked authors in one column and loads pages through BlackListPresenter.getBlackList,
 * using the base class's page size. A tap on a row's child view asks the presenter to lift that
 * author's ban by userId. A loading state covers the request. On success the row is removed; on
 * failure the error is shown.
 */
package com.seldera.huafou.module.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.BlackListAdapter;
import com.seldera.huafou.module.http.response.BlackListResponse;
import com.seldera.huafou.module.presenter.BlackListPresenter;
import com.seldera.huafou.module.view.IBlackListView2;

/**
 * The blocked authors, each with a button that unblocks it.
 */
public class BlackListFragment extends BaseLoadRefreshFragment2<BlackListPresenter, BlackListResponse<BlackListResponse.SubBean>>
        implements IBlackListView2<BlackListResponse<BlackListResponse.SubBean>> {

    @Override
    protected BlackListPresenter getPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView() {
        mAdapter = new BlackListAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view gets its own message and is shown when the list has no rows.
        View emptyView = getEmptyView();
        ((TextView) emptyView.findViewById(R.id.tv_message)).setText("黑名单里还没有人");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                BlackListResponse.SubBean author = (BlackListResponse.SubBean) mAdapter.getItem(position);
                // Rows without an author or a userId send no request.
                if (author == null || author.userId == null) {
                    return;
                }
                showLoading();
                mPresenter.cancelAuthorBan(author.userId, new HttpCallback2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The row is removed locally rather than by reloading the list.
                        mAdapter.remove(position);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showRequestError(msg);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete hides the loading state after both success and failure.
                        hideLoading();
                    }
                });
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(String action, int page) {
        // The base class's action and page are forwarded unchanged, together with pageSize().
        mPresenter.getBlackList(action, page, pageSize());
    }
}
