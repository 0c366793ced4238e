/*
 * Loads the category list in a single request through MessageHomePresenter, ignoring the page
 * number, and shows it with MessageHomeListAdapter. Results arrive in onLoadSuccess, which
 * replaces the adapter's data with a copy and ends load-more. After the presenter clears messages,
 * onCleanMsgSuccess loads the list again. Tapping a row opens MessageListActivity.
 */
package com.seldera.huafou.module.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.bean.Action;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.MessageHomeListAdapter;
import com.seldera.huafou.module.pojo.ListPoJo2;
import com.seldera.huafou.module.pojo.MessageHomeItemPoJo;
import com.seldera.huafou.module.presenter.MessageHomePresenter;
import com.seldera.huafou.module.view.IMessageHomeView2;

import java.util.ArrayList;
import java.util.List;

/**
 * The message categories (system 0, activity 1, interaction 2); a tap opens that category's
 * list (MessageListActivity types 1, 2, 3). The list comes whole, so it has no next page.
 */
public class MessageHomeFragment extends BaseLoadRefreshFragment2<MessageHomePresenter, ListPoJo2>
        implements IMessageHomeView2<ListPoJo2> {

    @Override
    protected MessageHomePresenter getPresenter() {
        return new MessageHomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView() {
        mAdapter = new MessageHomeListAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageHomeItemPoJo item = (MessageHomeItemPoJo) mAdapter.getItem(position);
                if (item != null && item.content != null && getActivity() != null) {
                    // The category type is offset by one: content type 2 opens list type 3. Rows
                    // without content are ignored.
                    MessageListActivity.runActivity(getActivity(), item.content.type + 1);
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(String action, int page) {
        // The page argument is not used, since the categories come in a single request.
        mPresenter.getMessageHome(action);
    }

    void cleanMessage() {
        mPresenter.cleanMessage();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadSuccess(List<MessageHomeItemPoJo> list) {
        // A null list becomes an empty one, and a non-null list is copied before the adapter takes
        // it.
        mAdapter.setNewData(list == null ? new ArrayList() : new ArrayList<>(list));
        // Ending load-more stops the list from asking for a next page.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onCleanMsgSuccess() {
        // After clearing, the categories are fetched again, so their latest messages show the
        // cleared state.
        loadData(Action.ACTION_DEFAULT, pageStart());
    }
}
