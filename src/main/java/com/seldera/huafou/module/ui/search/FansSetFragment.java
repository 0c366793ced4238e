/*
 * Paged, refreshable list of users in one relation to a given user, with a follow toggle on each
 * row. newInstance stores the user id and relation in the arguments, and initView reads them and
 * builds the adapter with its click handlers. loadData asks UserCyclePresenter for each page with
 * both values. A toggle tap records the row in mUser and mPosition and calls the presenter to
 * follow or unfollow. The matching result callback then flips that row's hasFocus and redraws it.
 */
package com.seldera.huafou.module.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.FragmentSearchUserAdapter;
import com.seldera.huafou.module.http.response.UserCycleListResponse;
import com.seldera.huafou.module.presenter.UserCyclePresenter;
import com.seldera.huafou.module.ui.home.ArtistDetailActivityNew;
import com.seldera.huafou.module.view.IUserCycleListView2;

/**
 * One of a user's relation lists: whom they follow (1) or who follows them (2). A tap opens a
 * user's home page; the button follows or unfollows them.
 */
public class FansSetFragment extends BaseLoadRefreshFragment2<UserCyclePresenter, UserCycleListResponse<UserCycleListResponse.SubBean>>
        implements IUserCycleListView2<UserCycleListResponse<UserCycleListResponse.SubBean>> {
    /**
     * These relation codes are sent with each page request, and the empty-view text also branches
     * on them.
     */
    public static final int RELATION_FOLLOWING = 1;
    public static final int RELATION_FANS = 2;
    private int mUserId;
    private int mRelation;
    /**
     * mUser and mPosition hold the row whose follow button was tapped last, so the asynchronous
     * result callbacks know which item to update.
     */
    private UserCycleListResponse.SubBean mUser;
    private int mPosition;

    public static FansSetFragment newInstance(int userId, int relation) {
        FansSetFragment fragment = new FansSetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("relation", relation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected UserCyclePresenter getPresenter() {
        return new UserCyclePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    public void initView() {
        mUserId = getArguments().getInt("userId");
        mRelation = getArguments().getInt("relation");
        mAdapter = new FragmentSearchUserAdapter(null, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty text depends on the relation: 1 shows 还没有关注任何人, and any other value shows
        // 还没有粉丝.
        View emptyView = getEmptyView();
        ((TextView) emptyView.findViewById(R.id.tv_message)).setText(mRelation == RELATION_FOLLOWING ? "还没有关注任何人" : "还没有粉丝");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserCycleListResponse.SubBean user = (UserCycleListResponse.SubBean) mAdapter.getItem(position);
                // getActivity is null once the fragment is detached, so a tap in that state is
                // ignored.
                if (user != null && getActivity() != null) {
                    ArtistDetailActivityNew.runActivity(getActivity(), user.userId);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mUser = (UserCycleListResponse.SubBean) mAdapter.getItem(position);
                mPosition = position;
                if (mUser == null) {
                    return;
                }
                // hasFocus decides the action: a followed user is unfollowed and an unfollowed one
                // is followed, so the button acts as a toggle.
                if (mUser.hasFocus) {
                    mPresenter.delUserFollow(mUser.userId);
                } else {
                    mPresenter.addUserFollow(mUser.userId);
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(String action, int page) {
        // action and page pass through unchanged, and the relation and user id read in initView
        // pick which list is fetched.
        mPresenter.userCycleList(action, page, pageSize(), mRelation, mUserId);
    }

    @Override
    public void addUserFollowRst(boolean success, String message) {
        if (success) {
            // Only a successful reply changes the row. On failure, hasFocus keeps its value and
            // nothing is redrawn.
            mUser.hasFocus = true;
            // Adapter positions count header views, but the click position does not, so the header
            // count is added. With one header, data row 3 is redrawn at adapter position 4.
            mAdapter.notifyItemChanged(mPosition + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void delUserFollow(boolean success, String message) {
        if (success) {
            mUser.hasFocus = false;
            mAdapter.notifyItemChanged(mPosition + mAdapter.getHeaderLayoutCount());
        }
    }
}
