package com.seldera.huafou.module.presenter;

import com.seldera.huafou.module.view.INewsListDetailView;

/**
 * 新闻列表详情
 */
public class NewListDetailPresenter extends NewsDetailPresenter<INewsListDetailView> {
}
