/*
 * Shows one quality category as a lazily loaded, refreshable two-column staggered grid.
 * newInstance stores the category key in the fragment arguments, and onAttach copies it into
 * mType. loadData first checks for a session key: without one it opens LoginActivity and clears
 * the loading indicators. Otherwise it calls the QualityPresenter method that matches mType,
 * passing through the paging cursor, direction and page size from the base class. Tapping any item
 * opens ProductDetailActivity.
 */
package com.seldera.huafou.module.ui.quality;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshFragment;
import com.seldera.huafou.module.adapter.QualityAdapter;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.presenter.QualityPresenter;
import com.seldera.huafou.module.ui.ProductDetailActivity;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.view.IQualityView;
import com.seldera.huafou.utils.GlobalData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QualityChildFragment extends BaseLoadRefreshFragment<QualityPresenter, ListPoJo<MultiItemEntity>>
        implements IQualityView<ListPoJo<MultiItemEntity>> {

    /**
     * Category keys; loadData chooses the presenter call by matching mType against these exact
     * strings.
     */
    public static final String TYPE_BOOK = "473447786092691456";
    public static final String TYPE_PAINT = "473449222432096256";
    public static final String TYPE_PAINT_MATERIAL = "473447869748084736";
    public static final String TYPE_BASE = "473448110895398912";


    /**
     * With SOURCE retention, only lint checks that callers pass one of the four keys; nothing is
     * enforced at runtime.
     */
    @StringDef({TYPE_BOOK, TYPE_PAINT, TYPE_PAINT_MATERIAL, TYPE_BASE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private
    @Type
    String mType;

    /**
     * The type goes into the arguments bundle, which the framework keeps when the fragment is
     * recreated, and onAttach reads it back.
     */
    public static QualityChildFragment newInstance(@Type String type) {
        QualityChildFragment qualityChildFragment = new QualityChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        qualityChildFragment.setArguments(bundle);
        return qualityChildFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // When there are no arguments, mType stays null.
        if (bundle != null) {
            mType = bundle.getString("type");
        }
    }

    @Override
    protected QualityPresenter getPresenter() {
        return new QualityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView() {
        // The adapter starts with no data and is filled later from loaded pages.
        mAdapter = new QualityAdapter(null, getActivity());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // 防止item跳动
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mCommonRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that arrive after the fragment has left its activity are dropped.
                if (getActivity() == null) {
                    return;
                }

                // Every item opens the same detail screen; neither the position nor the item is
                // passed along.
                ProductDetailActivity.runActivity(getActivity());
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected boolean isLazy() {
        // Turns on lazy loading in the base refresh fragment.
        return true;
    }

    @Override
    protected void loadData(String maxId, int direct) {
        // With no session key the user is sent to login, and both loading indicators are cleared
        // so nothing keeps spinning while no request is running.
        if (TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
            LoginActivity.runActivity(getActivity());
            hideLoading();
            hideRefreshLoading();
            return;
        }
        // Each type maps to one presenter list call with the same maxId, direction, page size and
        // an empty last argument; a type that matches no case requests nothing.
        switch (mType) {
            case TYPE_BOOK:
                mPresenter.getBooksList(maxId, direct, pageSize(), "");

                break;
            case TYPE_PAINT:
                mPresenter.getPaintingsList(maxId, direct, pageSize(), "");

                break;
            case TYPE_PAINT_MATERIAL:
                mPresenter.getPaintingMaterialsList(maxId, direct, pageSize(), "");

                break;
            case TYPE_BASE:
                mPresenter.getSketchBasesList(maxId, direct, pageSize(), "");

                break;
            default:
                break;
        }
    }
}
