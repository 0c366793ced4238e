/*
 * Shows one category of search results as a paged, refreshable list. loadData asks
 * SearchTabPresenter for a page matching the keywords and category type from the arguments, and
 * handleList tags the rows and replaces or extends the NewsAdapter2 data. Row taps open an article
 * or artist screen, and the delete icon opens a feedback dialog whose choices call HttpService to
 * ban a resource, file a complaint or ban an author. Other child taps toggle following the row's
 * author, keeping the tapped row in fields so the presenter's result callbacks can update it.
 */
package com.seldera.huafou.module.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.AppConfigLib;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.NewsAdapter2;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.AuthorBanRequest;
import com.seldera.huafou.module.http.request.ComplainReasonResp;
import com.seldera.huafou.module.http.request.ComplainRequest;
import com.seldera.huafou.module.http.request.ResourceBanRequest;
import com.seldera.huafou.module.http.response.CarouselResponse;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.presenter.SearchTabPresenter;
import com.seldera.huafou.module.ui.dialog.FeedBackDialog;
import com.seldera.huafou.module.ui.dialog.FeedBackReportDialog;
import com.seldera.huafou.module.ui.home.ArtistDetailActivityNew;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.view.ISearchTabView2;
import com.seldera.huafou.module.widget.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentSearchTab extends BaseLoadRefreshFragment2<SearchTabPresenter, HomepageListResponse<HomepageListResponse.SubBean>> implements ISearchTabView2<HomepageListResponse<HomepageListResponse.SubBean>> {
    public static final String TYPE_RECENT = "473449222432096256";    //最近
    public static final String TYPE_VIDEO = "473449222432096256";     //视频
    public static final String TYPE_ACTIVITY = "473449222432096256";  //活动
    public static final String TYPE_ARTICLE = "473449222432096256";   //文章
    public static final String TYPE_FOCUS = "473447786092691456";     //关注

    /**
     * Source-retention marker on newInstance's type parameter; it declares no members and so
     * restricts no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    /**
     * header
     */
    private View mHeadView;
    /**
     * Category type and keywords are copied from the arguments in onAttach and sent with every
     * page request.
     */
    private int mType;
    private String keywords;
    Banner                      banner;
    /**
     * Carousel rows read by position in the banner click handler; while this is null, banner
     * clicks do nothing.
     */
    List<CarouselResponse.SubBean> mIntroRows;

    /**
     * Row and adapter position of the last follow or unfollow tap, set before the presenter call
     * and read back in addUserFollowRst and delUserFollow to update that row.
     */
    private HomepageListResponse.SubBean mNews;
    private int mPosition;

    /**
     * Stores the type and keywords under the keys that onAttach reads back; FragmentSearchResult
     * passes each category's type here.
     */
    public static FragmentSearchTab newInstance(@Type int type, String keywords) {
        FragmentSearchTab fragmentSearchTab = new FragmentSearchTab();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keywords", keywords);
        fragmentSearchTab.setArguments(bundle);
        return fragmentSearchTab;
    }

    @Override
    protected SearchTabPresenter getPresenter() {
        return new SearchTabPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
            keywords = bundle.getString("keywords");
        }
    }

    @Override
    public void initView() {
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_banner, null);
        banner = (Banner) mHeadView.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View view) {
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
                // Each banner item's data must be a String array with the image path at index 0
                // and the caption at index 1, or the cast or indexing fails; both values are
                // trimmed before use.
                String[] detail = (String[]) path;
                String imagePath = detail[0].trim();
                String intro = detail[1].trim();
                tv_title.setText(intro);
                ImageLoader.loadImage(context, imagePath, iv_img);
            }

            @Override
            public View createImageView(Context context) {
                //自定义View
                return getLayoutInflater().inflate(R.layout.item_banner, null);
            }
        });
        //设置延迟时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The bounds check ignores clicks at positions not covered by mIntroRows, and a
                // row with an empty resource id shows nothing.
                if (mIntroRows != null && mIntroRows.size() > position) {
                    CarouselResponse.SubBean subBean = mIntroRows.get(position);
                    if (!TextUtils.isEmpty(subBean.resourceId)) {
                        ToastUtil.showShortToast(getContext(), subBean.resourceId);
                    }
                }
            }
        });
        // The adapter starts empty; handleList fills it with each loaded page.
        mAdapter = new NewsAdapter2(null, getActivity(), false);

        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that arrive after the fragment has left its activity are dropped, since
                // every branch needs the activity to start a screen.
                if (getActivity() == null) {
                    return;
                }
                HomepageListResponse.SubBean news = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if (news != null) {
                    // itemType -1 and -2 are set in handleList for category types 2 and 3 and take
                    // precedence over the row's own type: -1 opens the article page with the flag
                    // true, and -2 opens the artist page for the row's userId.
                    if (news.itemType == -1) {
                        ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, true);
                        return;
                    }
                    if (news.itemType == -2) {
                        ArtistDetailActivityNew.runActivity(getActivity(),news.userId);
                        return;
                    }
                    // Untagged rows go by their type: 0 opens the article page with the flag
                    // false, 1 with true, and any other type is ignored.
                    switch (news.type) {
                        case 0:
                            //文章
                            ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, false);
                            break;
                        case 1:
                            ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, true);
                            break;
                        default:
                            break;

                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomepageListResponse.SubBean news = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if (news == null) {
                    return;
                }
                int id = view.getId();
                // The delete icon opens the three-option feedback dialog; any other child view
                // falls to the else branch.
                if (R.id.iv_del == id) {
                    FeedBackDialog.showDialog(getFragmentManager(), 0, new FeedBackDialog.GetInterface() {

                        @Override
                        public void item1() {
                            // Reports the row's resource as unwanted; the result is only shown as
                            // a toast and the list is left unchanged.
                            HttpService.getInstance().resourceBan(getTag(), new ResourceBanRequest(news.resourceId), new HttpCallback2<Object>() {

                                @Override
                                public void onSuccess(Object response) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }

                        @Override
                        public void item2(FeedBackDialog feedBackDialog) {
                            // Fetches the complaint reasons first, then shows them in a report
                            // dialog; the chosen position indexes that same reason list to build
                            // the complaint.
                            HttpService.getInstance().complainReason(getTag(), new HttpCallback2<List<ComplainReasonResp>>() {

                                @Override
                                public void onSuccess(List<ComplainReasonResp> response) {

                                    // The reason list is cast to ArrayList for the dialog, so the
                                    // HTTP layer must deliver an ArrayList here.
                                    FeedBackReportDialog.showDialog(getFragmentManager(), (ArrayList<ComplainReasonResp>) response, new FeedBackReportDialog.GetInterface() {

                                        @Override
                                        public void item(FeedBackReportDialog feedBackReportDialog, int position) {
                                            ToastUtil.showShortToast(AppConfigLib.getContext(), "errorMsg-id:" + position);
                                            // Both dialogs are dismissed only after the complaint
                                            // succeeds; on failure they stay open and show the
                                            // error.
                                            HttpService.getInstance().complain(getTag(), new ComplainRequest(0, news.resourceId, response.get(position).getReason()), new HttpCallback2<Object>() {

                                                @Override
                                                public void onSuccess(Object response) {
                                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                                    // dismissAllowingStateLoss lets the dialogs close
                                                    // even if the callback lands after the activity has
                                                    // saved its state.
                                                    feedBackReportDialog.dismissAllowingStateLoss();
                                                    feedBackDialog.dismissAllowingStateLoss();
                                                }

                                                @Override
                                                public void onFail(int errorCode, String errorMsg) {
                                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                        }
                                    });
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }

                        @Override
                        public void item3() {
                            // Bans the row's author by userId with a fixed first argument of 1; as
                            // with the other options, success only shows a toast.
                            HttpService.getInstance().authorBan(getTag(), new AuthorBanRequest(1, news.userId), new HttpCallback2<Object>() {

                                @Override
                                public void onSuccess(Object response) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    });
                } else {

                    // Child taps on category-2 rows open the article instead of toggling a follow.
                    if (news.itemType == -1) {
                        ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, true);
                        return;
                    }
                    // Position and row must be stored before the presenter call because the result
                    // callbacks read them; a second tap before the first reply overwrites them,
                    // and the first reply then updates the newer row.
                    mPosition = position;
                    mNews = news;
                    //关注 取消 点赞 取消点赞
                    if (!news.hasFocus) {
                        mPresenter.addUserFollow(news.userId);
                    } else {
                        mPresenter.delUserFollow(news.userId);
                    }
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    public void addUserFollowRst(boolean rst, String errorMsg) {
        // Loading is hidden on success and failure alike; only success sets hasFocus, and
        // notifyItemChanged rebinds that row so its follow state redraws.
        hideLoading();
        if (rst) {
            mNews.hasFocus = true;
            mAdapter.notifyItemChanged(mPosition);
        }
    }

    @Override
    public void delUserFollow(boolean rst, String errorMsg) {
        hideLoading();
        if (rst) {
            mNews.hasFocus = false;
            mAdapter.notifyItemChanged(mPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
        if (getActivity() == null) {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register call in initView; greenrobot EventBus throws
        // if an object registers twice, so the view must be torn down before initView runs again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void loadData(String tag, int page) {
        // Each page request carries the keywords and category type from the arguments plus the
        // page number and size supplied by the base class.
        mPresenter.searchResultList(tag, keywords, mType, page, pageSize());
    }

    @Override
    protected void handleList(boolean refresh, HomepageListResponse<HomepageListResponse.SubBean> response) {
        if (response == null) {
            return;
        }
        // Rows for category type 2 are tagged itemType -1 and rows for type 3 itemType -2, which
        // the click handlers route to the article and artist pages; other types keep their own
        // itemType.
        List<HomepageListResponse.SubBean> rows = response.contents;
        if (rows != null && rows.size() > 0) {
            for (HomepageListResponse.SubBean item :
                    rows) {
                if (mType == 2) {
                    item.itemType = -1;
                } else if (mType == 3) {
                    item.itemType = -2;
                }
            }
        }
        // An empty or missing page returns here, so a refresh with no results leaves the previous
        // rows on screen; otherwise a refresh replaces the list and later pages append.
        if (rows == null || rows.size() <= 0) {
            return;
        }
        if (refresh) {
            mAdapter.setNewData(rows);
        } else {
            mAdapter.addData(rows);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

}
