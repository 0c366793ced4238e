/*
 * Shopping cart screen that lists rows through CartAdapter in a SwipeRecyclerView, with one red
 * delete item in each row's right swipe menu. Tapping that item opens a confirmation TipDialog
 * that is created once and reused. The OK and cancel buttons act the same way: each dismisses the
 * dialog if it is showing and closes the swiped menu.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jaeger.library.StatusBarUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.CartAdapter;
import com.seldera.huafou.module.constant.Constant;
import com.seldera.huafou.module.presenter.CartPresenter;
import com.seldera.huafou.module.view.ICartView;
import com.seldera.huafou.module.widget.TipDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CartActivity extends BaseActivity<CartPresenter> implements ICartView {
    private CartAdapter mAdapter;
    private TipDialog tipDialog;
    /**
     * Called by the swipe list for each view type. It adds a single right-side item, 250 px wide
     * and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(CartActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(250)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, CartActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected CartPresenter getPresenter() {
        return new CartPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setToolBarTitle("购物车");
        mAdapter = new CartAdapter(null, this);
        // mCommonRecyclerView is cast to SwipeRecyclerView on the next lines, so activity_cart
        // must declare that view type; otherwise a ClassCastException is thrown.
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SwipeRecyclerView) mCommonRecyclerView).setSwipeMenuCreator(swipeMenuCreator);
        ((SwipeRecyclerView) mCommonRecyclerView).setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(final SwipeMenuBridge menuBridge, int adapterPosition) {
                // Created lazily on the first delete tap and reused afterwards, with a width from
                // Utils.getScreenWidth scaled by Constant.DIALOG_WEIGHT.
                if (tipDialog == null) {
                    tipDialog = new TipDialog(CartActivity.this, Utils.getScreenWidth(CartActivity.this, Constant.DIALOG_WEIGHT), 0);
                }
                // Texts and listeners are set again on each tap, so the buttons always close the
                // menuBridge of the row that was just swiped.
                tipDialog.setTitle("提示");
                tipDialog.setTip("确认删除");
                tipDialog.setTipGravity(Gravity.START);
                tipDialog.setOkBtnListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The isShowing check keeps a button from dismissing a dialog that is
                        // already gone.
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                        menuBridge.closeMenu();
                    }
                });
                tipDialog.setCancelBtnListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                        menuBridge.closeMenu();
                    }
                });
                tipDialog.show();
            }
        });
        // The adapter is attached last, after the swipe menu creator and the menu click listener
        // are set.
        mAdapter.bindToRecyclerView(mCommonRecyclerView);

    }
}
