/*
 * Shows one selection category as a lazily loaded, refreshable list, with an optional banner
 * header built from carousel entries. newInstance stores the numeric type code in the arguments,
 * and onAttach restores it. initView builds the banner, chooses a layout manager by type, wires
 * item, image and like clicks, and registers on the EventBus. loadData requests a page from
 * SelectListPresenter. handleList and carouselRst receive the results and update the adapter rows
 * and the header. Like requests post show and hide loading events, and every registered instance
 * receives them.
 */
package com.seldera.huafou.module.ui.quality;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment2;
import com.seldera.huafou.module.adapter.SelectListAdapter;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.CarouselResponse;
import com.seldera.huafou.module.http.response.SelectListResponse;
import com.seldera.huafou.module.presenter.SelectListPresenter;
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

public class SelectListFragment extends BaseLoadRefreshFragment2<SelectListPresenter, SelectListResponse<SelectListResponse.SubBean>>
        implements INewsView2<SelectListResponse<SelectListResponse.SubBean>> {

    /**
     * The codes are numeric category ids in string form: loadData parses them with
     * Integer.parseInt, so "60" becomes 60.
     */
    public static final String TYPE_BOOK = "60";
    public static final String TYPE_PAINT = "70";
    public static final String TYPE_PAINT_MATERIAL = "80";
    public static final String TYPE_BASE = "90";
    public static final String TYPE_ART_SHOW = "130";

    /**
     * With SOURCE retention, only lint checks callers against these five codes.
     */
    @StringDef({TYPE_BOOK, TYPE_PAINT, TYPE_PAINT_MATERIAL, TYPE_BASE, TYPE_ART_SHOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private @Type
    String mType;

    /**
     * Inflated once in initView; carouselRst adds it to the adapter or removes it.
     */
    private View mHeadView;
    Banner banner;
    /**
     * Carousel entries in the same order as the banner pages, so a banner click position indexes
     * this list directly. It stays null until the first non-empty carousel result.
     */
    List<CarouselResponse.SubBean> mIntroRows;

    public static SelectListFragment newInstance(@Type String type) {
        SelectListFragment selectAllFragment = new SelectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        selectAllFragment.setArguments(bundle);
        return selectAllFragment;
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
    protected SelectListPresenter getPresenter() {
        return new SelectListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_select;
    }

    @Override
    public void initView() {

        // Inflated once and reused, so addHeaderView and removeHeaderView in carouselRst always
        // act on the same view.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_banner, null);
        banner = (Banner) mHeadView.findViewById(R.id.banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new ImageLoaderInterface() {
                    @Override
                    public void displayImage(Context context, Object path, View imageView) {
                        TextView tvTitle = (TextView) imageView.findViewById(R.id.tv_title);
                        ImageView img = (ImageView) imageView.findViewById(R.id.iv_img);
                        // path is the String[] built by carouselRst: index 0 holds the image url
                        // and index 1 the caption, and both are trimmed before use.
                        String[] data = (String[]) path;
                        String url = data[0].trim();
                        tvTitle.setText(data[1].trim());

                        ImageLoader.loadImage(context, url, img);
                    }

                    @Override
                    public View createImageView(Context context) {
                        // Each banner page is an item_banner view; displayImage then fills its
                        // tv_title and iv_img.
                        View view = getLayoutInflater().inflate(R.layout.item_banner, null);
                        return view;
                    }
                })
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.RIGHT);

        // Clicks before any carousel data arrives, or at positions past mIntroRows, are ignored,
        // and entries with an empty resourceId show nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mIntroRows != null && mIntroRows.size() > position) {
                    CarouselResponse.SubBean item = mIntroRows.get(position);
                    if (!TextUtils.isEmpty(item.resourceId)) {
                        ToastUtil.showShortToast(getContext(), item.resourceId);
                    }
                }
            }
        });

        // checkIsWaterFall is true only for TYPE_BOOK and TYPE_PAINT, the same types that get the
        // fixed two-column grid below.
        mAdapter = new SelectListAdapter(null, getActivity(), checkIsWaterFall(mType));
        // TYPE_BASE gets a single column and TYPE_BOOK and TYPE_PAINT get a two-column grid. Every
        // other type, including TYPE_PAINT_MATERIAL, TYPE_ART_SHOW or a null mType, gets a
        // two-column staggered grid.
        if (TextUtils.equals(mType, TYPE_BASE)) {
            mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (TextUtils.equals(mType, TYPE_BOOK) || TextUtils.equals(mType, TYPE_PAINT)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            mCommonRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            // 防止item跳动
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mCommonRecyclerView.setLayoutManager(layoutManager);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                // A null item is skipped, so the click does nothing.
                SelectListResponse.SubBean item = (SelectListResponse.SubBean) mAdapter.getItem(position);
                if (item != null) {

                    // TYPE_BASE opens the detail page with only the id, the url and false; the
                    // other types also pass the title, description and image url.
                    if (TextUtils.equals(mType, TYPE_BASE)) {
                        ArticleDetailWebViewActivity.runActivity(getActivity(), item.resourceId, item.detailUrl,
                                false);
                    } else {
                        ArticleDetailWebViewActivity.runActivityOther(getActivity(), item.resourceId, item.detailUrl,
                                item.title, item.description, item.imgUrl);
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the image acts like tapping the row, while the like area sends a like
                // request instead.
                if (view.getId() == R.id.iv_img) {
                    if (getActivity() == null) {
                        return;
                    }
                    SelectListResponse.SubBean item = (SelectListResponse.SubBean) mAdapter.getItem(position);
                    if (item != null) {

                        if (TextUtils.equals(mType, TYPE_BASE)) {
                            ArticleDetailWebViewActivity.runActivity(getActivity(), item.resourceId, item.detailUrl,
                                    false);
                        } else {
                            ArticleDetailWebViewActivity.runActivityOther(getActivity(), item.resourceId, item.detailUrl,
                                    item.title, item.description, item.imgUrl);
                        }
                    }
                } else if(view.getId() == R.id.ll_like) {
                    SelectListResponse.SubBean item = (SelectListResponse.SubBean) mAdapter.getItem(position);
                    if (item != null) {
                        // Show and hide events bracket the request; onEventMainThread in each
                        // registered instance reacts to them.
                        EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_SHOW_LOADING_FOR_LIKE));
                        // Sends 2 when the item is already liked and 1 otherwise; local state
                        // changes only in onSuccess.
                        HttpService.getInstance().resourceLike("like", 1, item.resourceId,
                                item.like ? 2 : 1, new HttpCallback2<Object>() {

                                    @Override
                                    public void onSuccess(Object t) {
                                        // Toggles the like flag and moves the count by one: a
                                        // liked item with likeNum 5 becomes unliked with 4.
                                        if (item.like) {
                                            item.like = false;
                                            item.likeNum = item.likeNum - 1;
                                        } else {
                                            item.like = true;
                                            item.likeNum = item.likeNum + 1;
                                        }
                                        // Adapter rows include header views, so the data position
                                        // is shifted: with the banner header present, data item 3
                                        // is adapter row 4.
                                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                                    }

                                    @Override
                                    public void onFail(int status, String msg) {
                                        // On failure, like and likeNum stay unchanged and the
                                        // server message is shown.
                                        ToastUtil.showShortToast(getActivity(), msg);
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Pairs with the show event posted before the request.
                                        EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_HIDE_LOADING_FOR_LIKE));
                                    }
                                });
                    }
                }
            }
        });

        mCommonRecyclerView.setAdapter(mAdapter);

        // Registered here and unregistered in onDestroyView, so each view lifetime registers once;
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no like events reach a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    protected void loadData(String maxId, int direct) {
        // mType must hold one of the numeric codes: TYPE_PAINT_MATERIAL, for example, sends 80.
        mPresenter.selectList(maxId, Integer.parseInt(mType), direct, pageSize());
    }

    @Override
    protected void handleList(boolean refresh, SelectListResponse<SelectListResponse.SubBean> datas) {
        // A null response changes nothing, not even on refresh.
        if (datas == null) {
            return;
        }

        // Base items get itemType 1 before they reach the adapter; items of other types keep the
        // itemType they arrived with.
        if (TextUtils.equals(mType, TYPE_BASE) && datas.contents != null && datas.contents.size() > 0) {
            for (SelectListResponse.SubBean subBean : datas.contents) {
                subBean.itemType = 1;
            }
        }

        // Empty or missing contents leave the adapter as it is, so a refresh that returns nothing
        // keeps the old rows. Otherwise a refresh replaces the data and a page load appends to it.
        if (datas.contents != null && datas.contents.size() > 0) {
            if (refresh) {
                mAdapter.setNewData(datas.contents);
            } else {
                mAdapter.addData(datas.contents);
            }
        }
    }

    @Override
    public void carouselRst(List<CarouselResponse.SubBean> contents) {
        if (contents != null && contents.size() > 0) {
            // Each page becomes {imgUrl, "[" + author + "]" + title}: author X and title Y give
            // the caption "[X]Y".
            List<String[]> temp = new ArrayList<>();
            for (CarouselResponse.SubBean subBean : contents) {
                temp.add(new String[]{subBean.imgUrl, "[" + subBean.author + "]" + subBean.title});
            }

            // Stored alongside the banner update, so click positions line up with the new pages.
            mIntroRows = contents;
            banner.update(temp);

            // The header is added only when none is present, so repeated carousel results don't
            // stack it.
            if (mAdapter.getHeaderLayoutCount() <= 0) {
                mAdapter.addHeaderView(mHeadView);
            }
        } else {
            // An empty or null carousel removes the banner header if it is showing.
            if (mAdapter.getHeaderLayoutCount() > 0) {
                mAdapter.removeHeaderView(mHeadView);
            }
        }
    }

    /**
     * Runs on the main thread because it touches the loading views. Like events from any instance
     * arrive here, and only fragments whose lazy load has run show or hide loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem event) {
        if (getActivity() == null) {
            return;
        }
        if (EventConstant.EVENT_SHOW_LOADING_FOR_LIKE == event.getEventType()) {
            if (isLazyLoaded) {
                showLoading();
            }
        } else if (EventConstant.EVENT_HIDE_LOADING_FOR_LIKE == event.getEventType()) {
            if (isLazyLoaded) {
                hideLoading();
            }
        }
    }


    /**
     * True only for TYPE_BOOK and TYPE_PAINT; calling equals on the constant keeps a null sortType
     * false instead of throwing.
     */
    private boolean checkIsWaterFall(String sortType) {

        return TYPE_BOOK.equals(sortType) || TYPE_PAINT.equals(sortType);
    }
}
