/*
 * Shows a paged home feed whose source depends on the "type" argument, optionally topped by a
 * carousel header and an ad image. The base refresh fragment calls loadData with a refresh flag
 * and a page number. loadData asks NewsPresenter for the homepage list, and also for the carousel
 * when the type is "1". The presenter answers separately through handleList and carouselRst.
 * carouselRst keeps the carousel items in mIntroRows, which the banner's click listener indexes by
 * position. Row controls open an item's detail screen or send feedback through HttpService.
 */
package com.seldera.huafou.module.ui.home;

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
import com.seldera.huafou.module.pojo.RecommendAdPoJo;
import com.seldera.huafou.module.presenter.NewsPresenter;
import com.seldera.huafou.module.ui.dialog.FeedBackDialog;
import com.seldera.huafou.module.ui.dialog.FeedBackReportDialog;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.view.INewsView2;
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

public class RecommendFragment extends BaseLoadRefreshFragment2<NewsPresenter, HomepageListResponse<HomepageListResponse.SubBean>> implements INewsView2<HomepageListResponse<HomepageListResponse.SubBean>> {

    public static final String TYPE_FOCUS = "473447786092691456";                   //关注

    public static final String TYPE_ARTICLE = "473449222432096256";                 //图文

    public static final String TYPE_VIDEO = "473449222432096256";                   //视频

    public static final String TYPE_ACTIVITY = "473449222432096256";                //活动

    public static final String TYPE_RECENT = "473449222432096256";                  //近期


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    /**
     * Stores "type" and "artistId" in the argument bundle, which onAttach reads back. Because they
     * are fragment arguments, they are restored when the system recreates the fragment. loadData
     * only requests data for the type values "1", "10", "20" and "30".
     */
    public static RecommendFragment newInstance(@Type String type,String artistId) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundler = new Bundle();
        bundler.putString("type", type);
        bundler.putString("artistId", artistId);
        recommendFragment.setArguments(bundler);
        return recommendFragment;
    }

    /**
     * Filled in onAttach from the arguments; both stay null when no argument bundle is present.
     */
    private String mType, artistId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach comes before view creation in the fragment lifecycle, so these fields are
        // already set when the view is built.
        Bundle bundler = getArguments();
        if (bundler != null) {
            mType = bundler.getString("type");
            artistId = bundler.getString("artistId");
        }
    }

    @Override
    protected NewsPresenter getPresenter() {
        return new NewsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected boolean isLazy() {
        return true;
    }


    Banner banner;
    ImageView mBannerRecommendIv;
    /**
     * Header holding the banner and the ad image, inflated once in initView; carouselRst adds it
     * to the adapter or removes it, not this setup code.
     */
    private View mHeadView;

    @Override
    public void initView() {
        // With an artistId, pull-to-refresh is switched off, but the list is still loaded through
        // loadData.
        if(!TextUtils.isEmpty(artistId)) {
            mRefreshLayout.setEnabled(false);
        }

        // Inflated without a parent so it can be attached later as an adapter header in
        // carouselRst.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_banner, null);
        banner = mHeadView.findViewById(R.id.banner);
        mBannerRecommendIv = mHeadView.findViewById(R.id.iv_banner_bottom);

        // Each banner page is an item_banner view from createImageView, filled by displayImage.
        // Pages rotate every 3000 ms, with a circle indicator placed at the right.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new ImageLoaderInterface() {
                    @Override
                    public void displayImage(Context context, Object path, View itemView) {
                        TextView tvTitle = itemView.findViewById(R.id.tv_title);
                        ImageView imageView = itemView.findViewById(R.id.iv_img);
                        // Each path is the two-element array built in carouselRst: index 0 is the
                        // image URL and index 1 is the title. Both are trimmed; a missing one is empty.
                        String[] url = (String[]) path;
                        String imgUrl = url[0] == null ? "" : url[0].trim();
                        tvTitle.setText(url[1] == null ? "" : url[1].trim());
                        ImageLoader.loadImage(context, imgUrl, imageView);
                    }

                    @Override
                    public View createImageView(Context context) {
                        return getLayoutInflater().inflate(R.layout.item_banner, null);
                    }
                }).setDelayTime(3000).setIndicatorGravity(BannerConfig.RIGHT);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mIntroRows, which holds the same items, in the same order, that
                // carouselRst handed to the banner. The size check ignores clicks that come before
                // any carousel data or past its end. Items with an empty detailUrl do nothing.
                // Type 0 opens through runActivity with false; any other type, for example 2, goes
                // to runActivityOther with the title, description and image.
                if (mIntroRows != null && mIntroRows.size() > position) {
                    CarouselResponse.SubBean introRowsBean = mIntroRows.get(position);
                    if (!TextUtils.isEmpty(introRowsBean.detailUrl)) {
                        if(introRowsBean.type == 0) {
                            ArticleDetailWebViewActivity.runActivity(getActivity(), introRowsBean.resourceId, introRowsBean.detailUrl, false);
                        } else {
                            ArticleDetailWebViewActivity.runActivityOther(getActivity(), introRowsBean.resourceId, introRowsBean.detailUrl, introRowsBean.title, introRowsBean.description, introRowsBean.imgUrl);
                        }
                    }
                }
            }
        });
        // The adapter starts with no data; handleList fills it.
        mAdapter = new NewsAdapter2(null, getActivity(), false);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getActivity is null once the fragment is detached, and starting an activity
                // needs one, so the click is dropped.
                if (getActivity() == null) {
                    return;
                }
                HomepageListResponse.SubBean page = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if(page != null) {
                    // Types 0 and 1 open the same detail screen and differ only in the boolean
                    // passed: false for 0, true for 1. Other types are ignored.
                    switch (page.type) {
                        case 0:
                            ArticleDetailWebViewActivity.runActivity(getActivity(), page.resourceId, page.detailUrl, false);
                            break;
                        case 1:
                            ArticleDetailWebViewActivity.runActivity(getActivity(), page.resourceId, page.detailUrl, true);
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
                if (getActivity() == null) {
                    return;
                }
                HomepageListResponse.SubBean news = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if(news == null) {
                    return;
                }
                // Tapping the image opens the detail screen with true, whatever the item's type.
                // The iv_del control instead opens FeedBackDialog, whose three callbacks follow.
                if (R.id.iv_img == view.getId()) {
                    ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, true);
                } else if (R.id.iv_del == view.getId()) {
                    FeedBackDialog.showDialog(getFragmentManager(), 0, new FeedBackDialog.GetInterface() {
                        @Override
                        public void item1() {
                            // First feedback choice sends a resource ban for this item's
                            // resourceId. A toast reports success or the server message, and the
                            // dialog is not dismissed here.
                            HttpService.getInstance().resourceBan( getTag(),new ResourceBanRequest(news.resourceId),  new HttpCallback2<Object>() {
                                @Override
                                public void onSuccess( Object map) {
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
                            // Second choice first fetches the complaint reasons, then lists them
                            // in FeedBackReportDialog. The chosen id picks a reason from that same
                            // response list for the ComplainRequest. Both dialogs are dismissed
                            // only when the complaint succeeds, so a failure leaves them open.
                            HttpService.getInstance().complainReason( getTag(),new HttpCallback2<List<ComplainReasonResp>>() {
                                @Override
                                public void onSuccess( List<ComplainReasonResp> response) {
                                    FeedBackReportDialog.showDialog(getFragmentManager(), (ArrayList)response, new FeedBackReportDialog.GetInterface() {
                                        @Override
                                        public void item(FeedBackReportDialog reportDialog, int id) {
                                            ToastUtil.showShortToast(AppConfigLib.getContext(), "errorMsg-id:" + id);
                                            // id must be a valid index into response, or get
                                            // throws IndexOutOfBoundsException.
                                            HttpService.getInstance().complain( getTag(),new ComplainRequest(0, news.resourceId, response.get(id).getReason()),  new HttpCallback2<Object>() {
                                                @Override
                                                public void onSuccess( Object map) {
                                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                                    reportDialog.dismissAllowingStateLoss();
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
                            // Third choice sends an author ban built from 1 and the item's userId,
                            // reporting the result by toast like the other choices.
                            HttpService.getInstance().authorBan( getTag(),new AuthorBanRequest(1, news.userId),  new HttpCallback2<Object>() {
                                @Override
                                public void onSuccess( Object map) {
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
                }
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime. Registering a second time without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem eventTag) {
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
    protected void loadData(String refresh, int page) {

        // Type "1" loads the carousel plus list category 1, and "10", "20" and "30" pass the same
        // number as the category. For example, type "20" calls homepageList(refresh, 20, page,
        // pageSize()). Any other type requests nothing. The carousel and list replies arrive
        // independently.
        if ("1".equals(mType)) {
            mPresenter.carousel();
            mPresenter.homepageList(refresh, 1, page, pageSize());
        } else if ("10".equals(mType)) {
            mPresenter.homepageList(refresh, 10, page, pageSize());
        } else if ("20".equals(mType)) {
            mPresenter.homepageList(refresh, 20, page, pageSize());
        } else if ("30".equals(mType)) {
            mPresenter.homepageList(refresh, 30, page, pageSize());
        }
    }

    @Override
    protected void handleList(boolean refresh, HomepageListResponse<HomepageListResponse.SubBean> response) {
        // A null response leaves both the list and the ad image unchanged.
        if (response == null) {
            return;
        }

        //推荐位广告图
        if(response.ad != null && !TextUtils.isEmpty(response.ad.thumb_url) && getActivity() != null) {
            mBannerRecommendIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getActivity(), response.ad.thumb_url, mBannerRecommendIv);
            mBannerRecommendIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendAdPoJo adPoJo = response.ad;
                    // Ad type 0 opens through runActivity with false; any other type uses
                    // runActivityOther with an empty description.
                    if(adPoJo.type == 0) {
                        ArticleDetailWebViewActivity.runActivity(getActivity(), adPoJo.resource_id, adPoJo.detail_url,false);
                    } else {
                        ArticleDetailWebViewActivity.runActivityOther(getActivity(), adPoJo.resource_id, adPoJo.detail_url, adPoJo.title, "", adPoJo.thumb_url);
                    }
                }
            });
        }

        // For type "10", every item's itemType is set to -1 before it reaches the adapter,
        // whatever value the server sent.
        if (TextUtils.equals(mType, "10")) {
            if (response.contents != null && response.contents.size() > 0) {
                for (HomepageListResponse.SubBean subBean:response.contents) {
                    subBean.itemType = -1;
                }
            }
        }

        // A refresh replaces the rows and a later page appends them. Null or empty contents leave
        // the adapter untouched, so an empty refresh keeps the old rows.
        if (response.contents != null && response.contents.size() > 0) {
            if (refresh) {
                mAdapter.setNewData(response.contents);
            } else {
                mAdapter.addData(response.contents);
            }
        }
    }

    /**
     * Carousel items from the last non-empty carouselRst. They are kept when an empty reply only
     * removes the header.
     */
    List<CarouselResponse.SubBean> mIntroRows;

    @Override
    public void carouselRst(List<CarouselResponse.SubBean> response) {
        if (response != null && response.size() > 0) {
            // Each item becomes an {imgUrl, title} pair, the array shape that displayImage reads.
            List<String[]> dataList = new ArrayList<>();
            for (CarouselResponse.SubBean index :response) {
                dataList.add(new String[]{index.imgUrl, index.title});
            }
            mIntroRows = response;
            banner.update(dataList);
            // The header count check adds the header only once across repeated carousel replies.
            // Scrolling to position 0 brings the newly added header into view.
            if (mAdapter.getHeaderLayoutCount() <= 0) {
                mAdapter.addHeaderView(mHeadView);
                mCommonRecyclerView.smoothScrollToPosition(0);
            }
        } else {
            // A null or empty carousel reply removes the header if it is attached.
            if (mAdapter.getHeaderLayoutCount() > 0) {
                mAdapter.removeHeaderView(mHeadView);
            }
        }
    }
}
