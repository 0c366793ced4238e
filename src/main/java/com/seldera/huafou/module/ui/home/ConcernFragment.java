/*
 * Shows the followed-content feed for one numeric type, and swaps in a panel listing artists when
 * the server returns any. loadData passes the type from the arguments to
 * ConcernPresenter.concernList. The presenter reports back through concernSuccess, which chooses
 * between the article feed and the artist panel, and through addUserFollowRst and delUserFollow,
 * which update artist rows after follow changes. Row clicks open a web article screen. The delete
 * icon opens a feedback dialog that sends a resource ban, a complaint or an author ban directly
 * through HttpService. Two header buttons either reload the feed or open the artist screen, each
 * after a login check.
 */
package com.seldera.huafou.module.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.base.AppConfigLib;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.ConcernArtistListAdapter;
import com.seldera.huafou.module.adapter.NewsAdapter2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.AuthorBanRequest;
import com.seldera.huafou.module.http.request.ComplainReasonResp;
import com.seldera.huafou.module.http.request.ComplainRequest;
import com.seldera.huafou.module.http.request.ResourceBanRequest;
import com.seldera.huafou.module.http.response.CarouselResponse;
import com.seldera.huafou.module.http.response.HomepageConcernResponse;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.presenter.ConcernPresenter;
import com.seldera.huafou.module.ui.dialog.FeedBackDialog;
import com.seldera.huafou.module.ui.dialog.FeedBackReportDialog;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.view.IConcernView;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
public class ConcernFragment extends BaseLoadRefreshFragment2<ConcernPresenter, HomepageConcernResponse<HomepageListResponse.SubBean>> implements IConcernView<HomepageConcernResponse<HomepageListResponse.SubBean>> {

    private View mConcernEmptyView;
    private ConcernArtistListAdapter mArtistListAdapter;
    private ListView mArtistLv;
    private String mType;
    private SwipeRefreshLayout mArticlesView;

    /**
     * The type is kept as a string argument and parsed to an int only inside loadData.
     */
    public static ConcernFragment newInstance(String param1) {
        ConcernFragment fragment = new ConcernFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
        }
    }


    @Override
    protected void loadData(String action, int page) {
        // An empty or missing type sends no request at all. A non-empty type must be numeric text,
        // because Integer.parseInt throws NumberFormatException otherwise; for example "2" is sent
        // as 2.
        if (!TextUtils.isEmpty(mType)) {
            mPresenter.concernList(action, Integer.parseInt(mType), page, pageSize());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_concern;
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    protected ConcernPresenter getPresenter() {
        return new ConcernPresenter();
    }

    @Override
    public void initView() {
        // The artist panel starts hidden; concernSuccess later decides whether it or the article
        // swipe layout is visible.
        mConcernEmptyView = mRootView.findViewById(R.id.sv_concern_empty);
        mConcernEmptyView.setVisibility(View.GONE);
        mArticlesView = mRootView.findViewById(R.id.common_layout_swipe_refresh);
        mArtistLv = mRootView.findViewById(R.id.lv_concern_artist);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewsAdapter2(null, getActivity(), false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                HomepageListResponse.SubBean news = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if (news != null) {
                    // Types 0 and 1 both open the web view screen with the same id and URL and
                    // differ only in the last flag, false for 0 and true for 1; any other type is
                    // ignored.
                    switch (news.type) {
                        case 0:
                            ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, false);
                            break;
                        case 1:
                            ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, true);
                            break;
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }

                final HomepageListResponse.SubBean news = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if (news == null) {
                    return;
                }
                // Tapping the image opens the web view with the flag set to true whatever the
                // item's type, whereas a row click sets the flag from the type.
                if (R.id.iv_img == view.getId()) {
                    ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, true);
                } else if (R.id.iv_del == view.getId()) {
                    // The dialog offers three actions, each a direct HttpService call tagged with
                    // this fragment's tag: item1 bans the resource, item2 files a complaint and
                    // item3 bans the author. The item is held in a final local so these callbacks
                    // can still use it after the click handler has returned.
                    FeedBackDialog.showDialog(getFragmentManager(), 0, new FeedBackDialog.GetInterface() {
                        @Override
                        public void item1() {
                            HttpService.getInstance().resourceBan(getTag(), new ResourceBanRequest(news.resourceId), new HttpCallback2<Object>() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSuccess(Object data) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }
                            });
                        }

                        @Override
                        public void item2(final FeedBackDialog feedBackDialog) {
                            // Complaint reasons are fetched from the server first, and the report
                            // dialog is shown with that list only when the fetch succeeds.
                            HttpService.getInstance().complainReason(getTag(), new HttpCallback2<List<ComplainReasonResp>>() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSuccess(final List<ComplainReasonResp> response) {
                                    FeedBackReportDialog.showDialog(getFragmentManager(), (ArrayList) response, new FeedBackReportDialog.GetInterface() {
                                        @Override
                                        public void item(final FeedBackReportDialog dialog, final int id) {
                                            ToastUtil.showShortToast(AppConfigLib.getContext(), "errorMsg-id:" + id);
                                            // The id from the report dialog is used as an index
                                            // into the fetched reasons list, so it must lie
                                            // between 0 and the list size minus one. The complaint
                                            // carries 0, the resource id and the chosen reason
                                            // text.
                                            HttpService.getInstance().complain(getTag(), new ComplainRequest(0, news.resourceId, response.get(id).getReason()), new HttpCallback2<Object>() {

                                                @Override
                                                public void onComplete() {

                                                }

                                                @Override
                                                public void onSuccess(Object data) {
                                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                                    // Both the report dialog and the outer feedback
                                                    // dialog close only after the complaint succeeds; on
                                                    // failure they stay open and only the error toast
                                                    // appears.
                                                    dialog.dismissAllowingStateLoss();
                                                    feedBackDialog.dismissAllowingStateLoss();
                                                }

                                                @Override
                                                public void onFail(int errorCode, String errorMsg) {
                                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                                }
                                            });
                                        }
                                    });
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }
                            });
                        }

                        @Override
                        public void item3() {
                            // Unlike the other two actions, the author ban sends the item's user
                            // id, together with 1, instead of the resource id.
                            HttpService.getInstance().authorBan(getTag(), new AuthorBanRequest(1, news.userId), new HttpCallback2<Object>() {

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSuccess(Object data) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }
                            });
                        }
                    });
                }
            }
        });
        mAdapter.setEmptyView(getEmptyView());
        mCommonRecyclerView.setAdapter(mAdapter);

        mRootView.findViewById(R.id.tv_concern_content_more).setOnClickListener(mOnClickListener);
        mRootView.findViewById(R.id.ln_concern_artist_more).setOnClickListener(mOnClickListener);
    }

    /**
     * Built as a field initializer, so it already exists when initView attaches it to the two
     * header buttons.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_concern_content_more:
                    if (TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
                        LoginActivity.runActivity(getActivity());
                        return;
                    }
                    //创建者更多作品刷新
                    showLoading();
                    // Reloads the feed from page 1 with ACTION_DOWN after showing the loading
                    // indicator; the page here is the literal 1 rather than pageStart().
                    loadData(Action.ACTION_DOWN, 1);
                    break;
                case R.id.ln_concern_artist_more:
                    if (TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
                        LoginActivity.runActivity(getActivity());
                        return;
                    }
                    //创建者更多
                    if (getActivity() != null) {
                        // The null check skips the launch if the click arrives after the fragment
                        // has detached.
                        ArtistActivity.runActivity(getActivity());
                    }
                    break;
            }

        }
    };

    @Override
    public void concernSuccess(HomepageConcernResponse<HomepageListResponse.SubBean> data) {
        // A null response or an empty artist list shows the article feed and hides the artist
        // panel; otherwise the panel replaces the feed.
        if (data == null || ListUtil.isEmpty(data.artist)) {
            mConcernEmptyView.setVisibility(View.GONE);
            mArticlesView.setVisibility(View.VISIBLE);
        } else {
            mConcernEmptyView.setVisibility(View.VISIBLE);
            mArticlesView.setVisibility(View.GONE);
            if (getActivity() != null) {
                // A new adapter is built on every response and given the presenter, so its rows
                // can send follow and unfollow requests whose results come back through
                // addUserFollowRst and delUserFollow.
                mArtistListAdapter = new ConcernArtistListAdapter(getActivity(), mPresenter);
                mArtistLv.setAdapter(mArtistListAdapter);
                mArtistListAdapter.refreshUi(data.artist);
            }
        }
    }

    @Override
    public void addUserFollowRst(int position) {
        // Relies on mArtistListAdapter having been created by concernSuccess, the only place it is
        // assigned; position is the artist row reported by the presenter, and delUserFollow below
        // follows the same rule.
        mArtistListAdapter.addFocus(position);
    }

    @Override
    public void delUserFollow(int position) {
        mArtistListAdapter.removeFocus(position);
    }

    @Override
    public void carouselRst(List<CarouselResponse.SubBean> data) {

    }
}
