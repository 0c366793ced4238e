/*
 * Search screen with a text box, a cloud of hot words from AppConfigLib, and a container that
 * later holds the results. The search button, the keyboard's search action and a tap on a hot word
 * all lead to search. search checks the text, hides the keyboard, remembers the keywords and asks
 * SearchPresenterNew. getListRst then hides the hot words and swaps in a FragmentSearchResult
 * built from the keywords and the returned list.
 */
package com.seldera.huafou.module.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.base.AppConfigLib;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.SearchBean;
import com.seldera.huafou.module.presenter.SearchPresenterNew;
import com.seldera.huafou.module.view.ISearchViewNew;
import com.seldera.huafou.utils.InputHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索: the hot words, then the results of a search, a tab for each kind that has hits.
 */
public class SearchActivity extends BaseActivity<SearchPresenterNew> implements ISearchViewNew {
    private EditText mSearchEt;
    private View mHotView;
    /**
     * Keywords of the latest search, kept so the result fragment can be built with them when the
     * reply arrives.
     */
    private String mKeywords;

    /** type: the kind of content of the page that the search starts from. */
    public static void runActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_home;
    }

    @Override
    protected SearchPresenterNew getPresenter() {
        return new SearchPresenterNew();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSearchEt = (EditText) findViewById(R.id.et_search);
        mHotView = findViewById(R.id.ll_hot_search);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text made only of spaces counts as empty and search
                // rejects it.
                search(mSearchEt.getText().toString().trim());
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mSearchEt.getText().toString().trim());
                    // Returning true consumes the search action. Other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        // hotWords is final so the tag adapter and the tap listener index the same list by
        // position.
        final List<String> hotWords = AppConfigLib.getHotSearch();
        TagFlowLayout hotLayout = (TagFlowLayout) findViewById(R.id.tfl_hot_search);
        hotLayout.setAdapter(new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_old_search, parent, false);
                view.setText(word);
                return view;
            }
        });
        hotLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped word is also written into the box, so the box matches what was
                // searched.
                mSearchEt.setText(hotWords.get(position));
                search(hotWords.get(position));
                return true;
            }
        });
    }

    private void search(String keywords) {
        // An empty query shows 请输入搜索内容 and sends no request.
        if (TextUtils.isEmpty(keywords)) {
            showRequestError("请输入搜索内容");
            return;
        }
        InputHelper.hideSoftInput(mSearchEt);
        mKeywords = keywords;
        mPresenter.search(keywords);
    }

    @Override
    public void getListRst(boolean success, List<SearchBean> list) {
        // A failed request changes nothing here, and the hot words stay visible.
        if (!success) {
            return;
        }
        // A null or empty list keeps the current screen and shows 没有找到相关内容.
        if (list == null || list.isEmpty()) {
            showRequestError("没有找到相关内容");
            return;
        }
        mHotView.setVisibility(View.GONE);
        // replace drops any earlier result fragment, so each search shows only its own results.
        // commitAllowingStateLoss lets the change go through even if the reply arrives after the
        // activity's state was saved, at the cost of losing that change on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FragmentSearchResult.newInstance(mKeywords, list))
                .commitAllowingStateLoss();
    }
}
