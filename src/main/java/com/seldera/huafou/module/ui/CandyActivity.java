/*
 * Paged list screen of PearlPoJo records shown through CandyAdapter, filtered by a type of
 * TYPE_TOTAL or TYPE_TODAY. runActivity stores the type as an extra, initView reads it back into
 * mType, and each loadData call passes it to CandyPresenter.getPearls along with the search key,
 * page number and page size. The toolbar's right button opens CandyIntroActivity.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshActivity;
import com.seldera.huafou.module.adapter.CandyAdapter;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.PearlPoJo;
import com.seldera.huafou.module.presenter.CandyPresenter;
import com.seldera.huafou.module.view.ICandyView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CandyActivity extends BaseLoadRefreshActivity<CandyPresenter, ListPoJo<PearlPoJo>> implements ICandyView<ListPoJo<PearlPoJo>> {
    public static final int TYPE_TOTAL = 0;
    public static final int TYPE_TODAY = 1;

    /**
     * Lint uses this annotation to limit runActivity's type argument to the two constants at
     * compile time; it is not checked at runtime.
     */
    @IntDef({TYPE_TOTAL, TYPE_TODAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
    /**
     * Stays 0 (TYPE_TOTAL) when the intent has no extras, but becomes TYPE_TODAY when extras exist
     * without a "type" key, because of the default passed to getIntExtra.
     */
    private int mType;

    public static void runActivity(Activity context, @Type int type) {
        Intent intent = new Intent(context, CandyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected CandyPresenter getPresenter() {
        return new CandyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_candy;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setToolBarTitle("我的积分");
        setToolBarRightTitle("积分说明");
        setToolBarRightTextColor(Color.parseColor("#EDB91D"));
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CandyIntroActivity.runActivity(CandyActivity.this);
            }
        });
        if(getIntent() != null && getIntent().getExtras() != null) {
            mType = getIntent().getIntExtra("type", TYPE_TODAY);
        }
        // The adapter starts with null data; rows appear only after loadData results arrive
        // through the base class.
        mAdapter = new CandyAdapter(null, this);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Item clicks are wired but do nothing.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(String searchKey, int pageNo) {
        // mType goes with every page request, so refreshing and paging both keep the chosen
        // filter.
        mPresenter.getPearls(searchKey, mType, pageNo, pageSize());
    }
}
