/*
 * Opens a product detail screen with no extras, backed by a ProductDetailPresenter that
 * getPresenter creates anew on each call. initView only makes the status bar translucent and sets
 * the toolbar title; everything else shown comes from the layout returned by getLayoutId.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.presenter.ProductDetailPresenter;
import com.seldera.huafou.module.view.IProductDetailView;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements IProductDetailView {

    public static void runActivity(Activity activity){
        activity.startActivity(new Intent(activity,ProductDetailActivity.class));
    }

    @Override
    protected ProductDetailPresenter getPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //初始化状态栏
        StatusBarUtil.setTranslucentForImageView(ProductDetailActivity.this, 0, null);
        setToolBarTitle("商品详情");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }
}
