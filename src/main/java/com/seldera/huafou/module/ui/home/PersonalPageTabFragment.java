/*
 * Shows a refreshable list tab of one kind of article for an optional artist, with a banner header
 * that appears only when there are carousel rows. loadData picks a presenter query from the "type"
 * argument. Results come back through handleList for list pages and carouselRst for banner rows,
 * and both work on the same adapter. Clicks on parts of an item open edit, delete, the detail page
 * or a feedback dialog that chains network calls, while a click on the whole item opens the detail
 * page based on its type. EventBus registration in initView is undone in onDestroyView, and a
 * pause followed by a resume reloads the first page.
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
import com.base.ui.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.NewsAdapter2;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.AuthorBanRequest;
import com.seldera.huafou.module.http.request.ComplainReasonResp;
import com.seldera.huafou.module.http.request.ComplainRequest;
import com.seldera.huafou.module.http.request.ResourceBanRequest;
import com.seldera.huafou.module.http.response.CarouselResponse;
import com.seldera.huafou.module.http.response.HomepageListResponse;
import com.seldera.huafou.module.presenter.PersonalPageTabPresenter;
import com.seldera.huafou.module.ui.dialog.FeedBackDialog;
import com.seldera.huafou.module.ui.dialog.FeedBackReportDialog;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.ui.publish.PublishActivity;
import com.seldera.huafou.module.view.INewsView2;
import com.seldera.huafou.module.widget.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPageTabFragment extends BaseLoadRefreshFragment2<PersonalPageTabPresenter, HomepageListResponse<HomepageListResponse.SubBean>> implements INewsView2<HomepageListResponse<HomepageListResponse.SubBean>>  {

    /**
     * Packs both values into the arguments, and onAttach reads them back. Passing -1 as artistId
     * has the same effect as leaving the key out: the fragment ends up with no artist.
     */
    public static PersonalPageTabFragment newInstance(String type, int artistId) {
        PersonalPageTabFragment fragment = new PersonalPageTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("artistId", artistId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String mType;
    /**
     * Boxed so that null can mean "no artist". The null case makes the third NewsAdapter2 argument
     * true and is passed through to the presenter unchanged.
     */
    private Integer artistId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            // getInt returns -1 when the key is absent, so a missing key and an explicit -1 both
            // become null on the next line.
            artistId = bundle.getInt("artistId", -1);
            if (artistId == -1) artistId = null;
        }
    }

    /**
     * Inflated once in initView. carouselRst adds it as the adapter header or removes it,
     * depending on whether there are banner rows.
     */
    private View mHeadView;
    Banner banner;

    @Override
    protected PersonalPageTabPresenter getPresenter() {
        return new PersonalPageTabPresenter();
    }

    @Override
    public void initView() {
        // Inflated with a null parent so the view stays detached until carouselRst hands it to the
        // adapter as a header.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_banner, null);
        banner = (Banner) mHeadView.findViewById(R.id.banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new ImageLoaderInterface() {
                    @Override
                    public void displayImage(Context context, Object path, View imageView) {
                        TextView tvTitle = (TextView)imageView.findViewById(R.id.tv_title);
                        ImageView imgView = (ImageView)imageView.findViewById(R.id.iv_img);

                        // path holds {image url, title}
                        String[] p = ((String[])path);
                        // Each banner entry is the two-element array built in carouselRst. For
                        // example, {url, "[A]T"} loads url into iv_img and sets "[A]T" as the
                        // title.
                        String imgUrl = p[0].trim();
                        tvTitle.setText(p[1].trim());
                        ImageLoader.loadImage(context, imgUrl, imgView);
                    }

                    @Override
                    public View createImageView(Context context) {
                        // Every banner page uses the item_banner layout, and displayImage then
                        // looks up tv_title and iv_img inside it.
                        View view = getLayoutInflater().inflate(R.layout.item_banner, null);
                        return view;
                    }
                })
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.RIGHT);

        // The click position indexes mIntroRows, which is in the same order as the images given to
        // banner.update. The size check skips positions past the stored rows, and only a non-empty
        // resourceId is shown.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mIntroRows == null) {
                    return;
                }
                if (mIntroRows.size() > position) {
                    CarouselResponse.SubBean subBean = mIntroRows.get(position);
                    if (!TextUtils.isEmpty(subBean.resourceId)) {
                        ToastUtil.showShortToast(getContext(), subBean.resourceId);
                    }
                }
            }
        });

        // The third argument is true exactly when no artist id was supplied.
        mAdapter = new NewsAdapter2(null, getActivity(), this.artistId == null);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both news and position are captured by the listeners below: position is used to
                // remove the row after a delete, and the other fields feed the requests.
                HomepageListResponse.SubBean news = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if (news == null) {
                    return;
                }

                if (view.getId() == R.id.tv_edit) {
                    PublishActivity.runActivity(getActivity(), news.resourceId);
                } else if (view.getId() == R.id.tv_delete) {
                    // Confirmation dialog that asks whether to delete the current article. Only
                    // the right-hand button starts the delete, and the left one does nothing.
                    CommonDialog.showDialog(getActivity().getSupportFragmentManager(), "是否删除当前文章？", "", "取消", "删除", new CommonDialog.OnDialogBtnListener() {
                        @Override
                        public void onRight(final CommonDialog dialog) {
                            // The loading indicator is hidden again in onComplete, not in the
                            // success or failure branch.
                            showLoading();
                            HttpService.getInstance().articleDelete(TAG, news.resourceId, new HttpCallback2<Object>() {
                                @Override
                                public void onSuccess(Object response) {
                                    // Removes the row at the position captured when it was
                                    // clicked. Deleting the first row reloads the first page.
                                    // Deleting any other row instead posts EVENT_DELETE_CG so
                                    // subscribers can react.
                                    mAdapter.remove(position);
                                    if (position == 0) {
                                        loadData(Action.ACTION_DEFAULT, pageStart());
                                    } else {
                                        //通知
                                        EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_DELETE_CG));
                                    }
                                }

                                @Override
                                public void onFail(int code, String errorMsg) {
                                    showRequestError(errorMsg);
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                        }

                        @Override
                        public void onLeft(CommonDialog dialog) {}
                    });

                } else if (R.id.iv_img == view.getId()) {
                    ArticleDetailWebViewActivity.runActivity(getActivity(), news.resourceId, news.detailUrl, true);
                }  else if (R.id.iv_del == view.getId()) {
                    // Opens a feedback dialog with three choices. Each choice sends its own
                    // request against the clicked item.
                    FeedBackDialog.showDialog(getFragmentManager(), 0, new FeedBackDialog.GetInterface() {

                        @Override
                        public void item1() {
                            // Sends the item's resourceId so that fewer works of this kind are
                            // recommended. Success and failure only show a toast.
                            HttpService.getInstance().resourceBan(getTag(), new ResourceBanRequest(news.resourceId), new HttpCallback2<Object>() {
                                @Override
                                public void onSuccess(Object response) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                }

                                @Override
                                public void onFail(int code, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                        }

                        @Override
                        public void item2(final FeedBackDialog feedBackDialog) {
                            // Two steps: first fetches the complaint reasons, then lists them in a
                            // report dialog. The id the user picks indexes that same list, so id 2
                            // sends response.get(2).getReason() together with resourceId.
                            HttpService.getInstance().complainReason(getTag(), new HttpCallback2<List<ComplainReasonResp>>() {
                                @Override
                                public void onSuccess(final List<ComplainReasonResp> response) {
                                    FeedBackReportDialog.showDialog(getFragmentManager(), (ArrayList) response, new FeedBackReportDialog.GetInterface() {
                                        @Override
                                        public void item(final FeedBackReportDialog dialog, int id) {
                                            ToastUtil.showShortToast(AppConfigLib.getContext(), "errorMsg-id:"+id);
                                            HttpService.getInstance().complain(getTag(), new ComplainRequest(0, news.resourceId, response.get(id).getReason()), new HttpCallback2<Object>() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                                    // Both dialogs close only after the complaint
                                                    // succeeds. On failure they stay open and the user
                                                    // can pick again.
                                                    dialog.dismissAllowingStateLoss();
                                                    feedBackDialog.dismissAllowingStateLoss();
                                                }

                                                @Override
                                                public void onFail(int code, String errorMsg) {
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
                                public void onFail(int code, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                        }

                        @Override
                        public void item3() {
                            // Sends the item's userId, not its resourceId, so this choice targets
                            // the author.
                            HttpService.getInstance().authorBan(getTag(), new AuthorBanRequest(1, news.userId), new HttpCallback2<Object>() {
                                @Override
                                public void onSuccess(Object response) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                }

                                @Override
                                public void onFail(int code, String errorMsg) {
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

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops here if the fragment is no longer attached, since every branch below needs
                // an activity.
                if (getActivity() == null) {
                    return;
                }
                HomepageListResponse.SubBean newsMain = (HomepageListResponse.SubBean) mAdapter.getItem(position);
                if (newsMain == null) {
                    return;
                }
                // Type 0 opens the detail page with false as the flag and type 1 with true. Any
                // other type is ignored. The last argument is true when status equals 3.
                switch(newsMain.type){
                    case 0:
                        ArticleDetailWebViewActivity.runActivity(getActivity(), newsMain.resourceId, newsMain.detailUrl, false,  newsMain.status == 3);
                        break;
                    case 1:
                        ArticleDetailWebViewActivity.runActivity(getActivity(), newsMain.resourceId, newsMain.detailUrl, true,  newsMain.status == 3);
                        break;
                }
            }
        });

        mCommonRecyclerView.setAdapter(mAdapter);
        // Paired with unregister in onDestroyView. EventBus rejects a second registration of the
        // same subscriber, so initView must not run twice without that teardown in between.
        EventBus.getDefault().register(this);

        // The adapter shows this view when it has no items. It gets a white background and a "no
        // content" message with a blank-record image.
        View view = getEmptyView();
        view.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter.setEmptyView(view);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        ImageView ivEmpty = (ImageView)view.findViewById(R.id.iv_message);
        tvMessage.setText("暂无内容");
        ivEmpty.setImageResource(R.drawable.img_blank_record_new);
    }

    /**
     * Runs on the main thread. A refresh event reloads the first page only after the lazy first
     * load has happened, so a tab that was never shown stays unloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
        if (getActivity() == null) {
            return;
        }
        int eventType = item.getEventType();
        if (EventConstant.EVENT_REFRESH_ARTIST == eventType) {
            if (isLazyLoaded) {
                loadData(Action.ACTION_REFRESH, pageStart());
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Set in onPause, so onResume reloads only when the user comes back after a pause and not on
     * the first resume.
     */
    private boolean isPause;
    @Override
    public void onResume() {
        super.onResume();
        if (isPause) {
            isPause = false;
            loadData(Action.ACTION_DEFAULT, pageStart());
            // Redraws the current items right away while the reload started above is still in
            // flight.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * mType "0" or "1" becomes the third presenter argument, 0 or 1. Any other value makes this
     * method do nothing, so the list never loads.
     */
    @Override
    protected void loadData(String type, int pageStart) {
        if ("0".equals(mType)) {
            mPresenter.personalPageArticlesList(type, artistId, 0, pageStart, pageSize());
        } else if ("1".equals(mType)) {
            mPresenter.personalPageArticlesList(type, artistId, 1, pageStart, pageSize());
        }
    }

    @Override
    protected void handleList(boolean isRefresh, HomepageListResponse<HomepageListResponse.SubBean> result) {
        if (result == null) {
            return;
        }
        // Items of type "1" get itemType -1 before they reach the adapter, so every row on that
        // tab carries the same marker.
        if (TextUtils.equals(mType, "1") && result.contents != null && result.contents.size() > 0) {
            for(HomepageListResponse.SubBean bean : result.contents) {
                bean.itemType = -1;
            }
        }
        // A next page with null or empty contents changes nothing; a refresh that returns no items
        // empties the list.
        if (result.contents != null && result.contents.size() > 0) {
            if (isRefresh) {
                mAdapter.setNewData(result.contents);
            } else {
                mAdapter.addData(result.contents);
            }
        } else if (isRefresh) {
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * Set by carouselRst and read by the banner click listener. It stays null until a non-empty
     * carousel result arrives and keeps its last rows when a later result is empty.
     */
    List<CarouselResponse.SubBean> mIntroRows;
    @Override
    public void carouselRst(List<CarouselResponse.SubBean> result) {
        if (result != null && result.size() > 0) {
            List<String[]> images = new ArrayList<>();
            for(CarouselResponse.SubBean row : result) {
                // The title is the author in brackets followed by the title. For example, author
                // "A" and title "T" give "[A]T", which displayImage then trims and shows.
                images.add(new String[]{row.imgUrl, "[" + row.author + "]" + row.title});
            }
            mIntroRows = result;
            banner.update(images);
            // The header count check keeps repeated carousel results from adding the header twice.
            // A null or empty result removes the header if it is there.
            if (mAdapter.getHeaderLayoutCount() <= 0) {
                mAdapter.addHeaderView(mHeadView);
            }
        } else {
            if (mAdapter.getHeaderLayoutCount() > 0) {
                mAdapter.removeHeaderView(mHeadView);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    /**
     * Turns on lazy loading. onEventMainThread checks isLazyLoaded before it refreshes.
     */
    @Override
    protected boolean isLazy() {
        return true;
    }
}
