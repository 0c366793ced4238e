/*
 * Opens, with no extras, a screen titled as the cart that lists products through a ProductAdapter,
 * with a CartPresenter created anew by getPresenter. initView makes the status bar translucent and
 * sets the title. It then attaches the adapter to the inherited mCommonRecyclerView as a vertical
 * list.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.ProductAdapter;
import com.seldera.huafou.module.presenter.CartPresenter;
import com.seldera.huafou.module.view.ICartView;

public class PayActivity extends BaseActivity<CartPresenter> implements ICartView {

    private ProductAdapter mAdapter;
    public static void runActivity(Activity activity){
        activity.startActivity(new Intent(activity,PayActivity.class));
    }

    @Override
    protected CartPresenter getPresenter() {
        return new CartPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //初始化状态栏
        StatusBarUtil.setTranslucentForImageView(PayActivity.this, 0, null);
        setToolBarTitle("购物车");
        // A null list gives an adapter with no items until data is added to it.
        mAdapter = new ProductAdapter(null, PayActivity.this);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(PayActivity.this));
        mCommonRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }
}
