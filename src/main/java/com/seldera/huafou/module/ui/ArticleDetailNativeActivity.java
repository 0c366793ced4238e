/*
 * Shows one article, chosen by the "newsId" extra that runActivity puts in the intent. initView
 * starts a reading countdown and builds a list whose header holds the title, author and stats and
 * whose rows are the article's images. getNewsDetailRst fills the header and list and keeps the
 * article in mNews, which the share button needs before it opens the dialog. When the countdown
 * ends, the handler asks the presenter for a reading reward, and a successful share asks for a
 * share reward; each reward callback posts a user-refresh event and shows a toast. onDestroy drops
 * pending countdown messages.
 */
package com.seldera.huafou.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.PreviewAdapter;
import com.seldera.huafou.module.bean.PublishBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.pojo.NewsDetailPoJo;
import com.seldera.huafou.module.pojo.ReadArticlePoJo;
import com.seldera.huafou.module.pojo.ShareArticlePoJo;
import com.seldera.huafou.module.presenter.NewListDetailPresenter;
import com.seldera.huafou.module.view.INewsListDetailView;
import com.seldera.huafou.module.widget.MyToast;
import com.seldera.huafou.module.widget.imagebrowse.ImageBean;
import com.seldera.huafou.module.widget.imagebrowse.ImageBrowseActivity;
import com.seldera.huafou.share.ShareDialog;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.utils.ScreenUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 列表详情
 */
public class ArticleDetailNativeActivity extends BaseActivity<NewListDetailPresenter> implements INewsListDetailView {
    /**
     * Read from the "newsId" extra; when it is empty, initView returns before any list or
     * countdown is set up.
     */
    private String newsId;//点击item，获取文章id

    private View mHeaderView;
    private PreviewAdapter mAdapter;
    /**
     * Stays null until a successful detail response, and the share click does nothing while it is
     * null.
     */
    private NewsDetailPoJo mNews;
    private TextView titleTv;
    private TextView tv_author;//作者
    private TextView tv_read_num_time;//浏览次数 创建时间
    @Bind(R.id.layout_share)
    LinearLayout layoutShare;

    @Bind(R.id.layout_reciprocal)
    RelativeLayout layoutReciprocal;

    @Bind(R.id.tv_reciprocal)
    TextView tvReciprocal;
    /**
     * Created on the first share click and reused afterwards, with its entity and callback
     * replaced on each click.
     */
    private ShareDialog shareDialog;

    private ReciprocalHandler reciprocalHandler;

    /**
     * 描述：跳转到文章详情
     *
     * @param activity
     * @param newsId 文章id
     */
    public static void runActivity(Activity activity, String newsId) {
        // The "newsId" key must match the one initView reads back.
        Intent intent = new Intent(activity, ArticleDetailNativeActivity.class);
        intent.putExtra("newsId", newsId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list_detail;
    }



    @Override
    protected NewListDetailPresenter getPresenter() {
        return new NewListDetailPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setToolBarTitle("");
        // Checking getExtras as well avoids reading from an intent that carries no extras at all.
        if (getIntent() != null && getIntent().getExtras() != null) {
            newsId = getIntent().getStringExtra("newsId");
        }
        // A missing or empty id shows a toast and returns before the handler, header views and
        // adapter are created, so the screen stays without article content.
        if (TextUtils.isEmpty(newsId)) {
            ToastUtil.showShortToast(this, "文章id为空");
            return;
        }
        // The countdown starts as soon as the page opens; this first message is handled at once,
        // and the handler schedules each later tick itself.
        reciprocalHandler = new ReciprocalHandler(tvReciprocal);
        reciprocalHandler.sendEmptyMessage(0);

        // The header is inflated without a parent and attached to the adapter only after
        // setAdapter.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_preview_header, null);
        titleTv = (TextView) mHeaderView.findViewById(R.id.tv_title);
        tv_read_num_time = (TextView) mHeaderView.findViewById(R.id.tv_read_num_time);
        tv_author = (TextView) mHeaderView.findViewById(R.id.tv_author);

        // The adapter starts with no data and is filled by getNewsDetailRst.
        mAdapter = new PreviewAdapter(null, this);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //列表详情 点击大图预览
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().size() < position) {
                    return;
                }
                // Every row's image URL goes into the list, so the browser can swipe through all
                // of the article's images, starting at the clicked position.
                ArrayList<ImageBean> imageBeans = new ArrayList<ImageBean>();
                for (PublishBean bean : mAdapter.getData()) {
                    imageBeans.add(new ImageBean(bean.getImgUrl()));
                }
                ImageBrowseActivity.runActivity(ArticleDetailNativeActivity.this, position, imageBeans);
            }
        });

        mCommonRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeaderView);
        // The loading view stays up until getNewsDetailRst calls hideLoading.
        showLoading();
    }

    //获取文章详情接口回调
    @Override
    public void getNewsDetailRst(boolean isRequesetSuccess, String message, NewsDetailPoJo data) {
        // Loading is hidden on both success and failure, before the result is checked.
        hideLoading();
        if (isRequesetSuccess && data != null) {
            mNews = data;//用于分享
            tv_author.setText(data.getcFrom());
            // Joins the gettDjcs value, a views label and the process date; for example, 128 and a
            // date give "128 浏览 · " followed by that date.
            tv_read_num_time.setText(data.gettDjcs() + " 浏览 · " + data.getProcessDate());

            titleTv.setText(data.gettTitle());
            // Clearing before adding makes a repeated response replace the rows instead of
            // appending to them; a null image list leaves the list empty.
            mAdapter.getData().clear();
            if (data.getTxtImages() != null) {
                mAdapter.getData().addAll(data.getTxtImages());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showRequestError(message);
        }
    }

    @OnClick({R.id.layout_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_share:

                if(mNews == null)return;

                if (shareDialog == null) {
                    // Built once with the display height minus the status bar height; for example,
                    // 1920 - 72 = 1848.
                    shareDialog = new ShareDialog(false, this, 0,
                            ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this), null);
                }
                // A new share entity is filled from the current mNews on every click, so the
                // dialog always shares the loaded article.
                ShareEntity entity = new ShareEntity();
                entity.setTitle(mNews.gettTitle());
                entity.setText(mNews.getBriefIntro());
                entity.setImage(mNews.getImgUrl());
                entity.setUrl(mNews.getShareUrl());
                shareDialog.setShareEntity(entity);
                shareDialog.hideContent();
                // Each outcome dismisses the dialog if it is showing, but only success asks for
                // the share reward, whose result arrives in getShareArticleRst.
                shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                        mPresenter.getPearlByShareArticle();
                    }

                    @Override
                    public void onFail() {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                    }
                });
                shareDialog.show();
                break;
        }
    }

    //阅读倒计时结束后的积分回调
    @Override
    public void getReadArticleRst(ReadArticlePoJo data, String message) {
        if (!TextUtils.isEmpty(message)) {
        }
        // The reward event and toast appear only when the response reports isReadBool as true;
        // otherwise nothing is shown.
        if (data != null&&data.isReadBool()) {
            EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_USER));

            MyToast toast = new MyToast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            // The pearl value fills %s, so 5 gives "恭喜您，阅读此文章+5积分".
            toast.setMsg(String.format("恭喜您，阅读此文章+%s积分",data.getPearl()));
            toast.show();
        }
    }

    @Override
    public void getShareArticleRst(ShareArticlePoJo data, String message) {
        // A non-empty message is shown whatever the data holds; when isArticleBool is false, the
        // getShareArticle text is shown in place of the reward toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShortToast(this, message);
        }
        if (data != null) {
            if(!data.isArticleBool()){
                ToastUtil.showShortToast(this,data.getShareArticle());
            }else{

                // Posting EVENT_REFRESH_USER lets subscribers reload the user's data after the
                // share points are granted.
                EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_USER));

                MyToast toast = new MyToast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setMsg(String.format("恭喜您，分享成功+%s积分",data.getPearl()));
                toast.show();
            }
        }
    }


    /**
     * The follow callbacks from the view interface do nothing on this screen.
     */
    @Override
    public void addUserFollowRst(boolean isReqeuestSuccess, String message) {

    }

    @Override
    public void delUserFollow(boolean isReqeuestSuccess, String message) {

    }

    /**
     * 描述：倒计时
     */
    private class ReciprocalHandler extends Handler {
        /**
         * The countdown start value; together with the one-second delay, the reward request comes
         * about nine seconds after initView.
         */
        private static final int TIME =  10;

        /**
         * Counts down one step per message. Starting at 10, the text shows 9, 8, … 1, one second
         * apart, and the message after "1" finishes the countdown.
         */
        private int time = TIME;
        private TextView mTv;

        ReciprocalHandler(TextView tv) {
            this.mTv = tv;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the countdown if the text or container view is not bound.
            if (mTv == null || layoutReciprocal == null)
                return;
            // When time reaches 1, the container is hidden and the reading reward is requested.
            // Resetting time and removing messages ensures no further ticks, so the countdown runs
            // once.
            if (time <= 1) {
                mTv.setClickable(true);
                layoutReciprocal.setVisibility(View.GONE);
                mPresenter.getPearlByReadArticle();
                time = TIME;
                removeCallbacksAndMessages(null);
            } else {
                time--;
                String str = String.format("%s",time);
                mTv.setText(str);
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages keeps a delayed tick from running after the activity is
        // destroyed.
        if (reciprocalHandler != null) {
            reciprocalHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
