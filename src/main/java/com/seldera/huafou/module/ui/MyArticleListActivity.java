/*
 * Lists the current user's submitted articles in a paged, refreshable list, with a toolbar button
 * that opens the publishing screen. The base activity calls loadData for each page, and the
 * presenter returns rows through handleList. Tapping a row opens either the native or the video
 * detail screen, depending on its type flag.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynetix.core.base.bean.Action;
import com.jaeger.library.StatusBarUtil;
import com.seldera.huafou.R;
import com.seldera.huafou.base.load.BaseLoadRefreshActivity;
import com.seldera.huafou.module.adapter.NewsAdapter;
import com.seldera.huafou.module.pojo.NewsListPoJo;
import com.seldera.huafou.module.presenter.NewsOldPresenter;
import com.seldera.huafou.module.ui.publish.PublishActivity;
import com.seldera.huafou.module.view.INewsView;

/**
 * 我的投稿
 */
public class MyArticleListActivity extends BaseLoadRefreshActivity<NewsOldPresenter, NewsListPoJo<NewsListPoJo.News>> implements INewsView<NewsListPoJo<NewsListPoJo.News>> {
    public static void runActivity(Context context) {
        Intent intent = new Intent(context, MyArticleListActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected NewsOldPresenter getPresenter() {
        return new NewsOldPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setToolBarTitle("我的投稿");
        showToolBarRight();
        setToolBarRightTitle("投稿");
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string is passed as the second argument to PublishActivity.
                PublishActivity.runActivity(MyArticleListActivity.this,"");
            }
        });

        mAdapter = new NewsAdapter(null, this);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommonRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item, such as a position no longer in the data, is ignored.
                NewsListPoJo.News news = (NewsListPoJo.News) mAdapter.getItem(position);
                if (news == null) {
                    return;
                }

                // Flag 1 opens the native article page and flag 2 opens the video page. Any other
                // value does nothing.
                switch (news.getTxtImageFlag()) {
                    case 1:
                        ArticleDetailNativeActivity.runActivity(MyArticleListActivity.this,news.getId());
                        break;
                    case 2:
                        ArticleVideoDetailActivity.runActivity(MyArticleListActivity.this,news.getId(),"");
                        break;
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, it reloads from the first page with the
        // default action, which also shows the loading view.
        loadData(Action.ACTION_DEFAULT,pageStart());
    }

    @Override
    protected void loadData(String loadType, int start) {
        // Only the default load shows the full loading view; other load types do not.
        if(Action.ACTION_DEFAULT.equals(loadType)) {
            showLoading();
        }
        mPresenter.getArticles(loadType,"",false,start,pageSize(),"","1");
    }

    @Override
    protected void handleList(boolean loadMoreBool, NewsListPoJo<NewsListPoJo.News> data) {
        if(data!=null && data.getRows()!=null && data.getRows().size()>0) {
            for (NewsListPoJo.News news : data.getRows()) {
                // Every row is set to item type 1 before the base class fills the adapter, so the
                // adapter sees all of them as type 1.
                news.setItemType(1);
            }
        }

        super.handleList(loadMoreBool, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_article_list;
    }
}
