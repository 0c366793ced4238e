/*
 * Shows an article, course or plain web page in a WebView and bridges that page to native screens.
 * The static launchers pack the URL, id and share options into the Intent. initView reads them
 * back, appends the token and userId to the URL, starts a reading countdown and, unless the page
 * is an "other" page, requests the article detail that fills the author header and follow button.
 * The page calls back through JSInterface, and many of those calls post to the WebView so that
 * they run on the UI thread. Follow results, page-supplied share data and event-bus events all
 * update shared fields (mArticleDetailResponse, the share strings, needRefresh), which toShare and
 * onResume read later.
 */
package com.seldera.huafou.module.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.AppConfigLib;
import com.base.network.net.utils.LoggerUtils;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.http.HttpClient;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.ComplainReasonResp;
import com.seldera.huafou.module.http.request.ComplainRequest;
import com.seldera.huafou.module.http.response.ArticleDetailResponse2;
import com.seldera.huafou.module.pojo.NewsDetailPoJo;
import com.seldera.huafou.module.pojo.ReadArticlePoJo;
import com.seldera.huafou.module.pojo.ShareArticlePoJo;
import com.seldera.huafou.module.presenter.NewsDetailPresenter;
import com.seldera.huafou.module.ui.WebActivity;
import com.seldera.huafou.module.ui.dialog.FeedBackReportDialog;
import com.seldera.huafou.module.ui.home.ArtistDetailActivityNew;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.module.ui.shcool.SignUpActivity;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.ui.user.member.MemberActivity;
import com.seldera.huafou.module.view.INewsDetailView;
import com.seldera.huafou.module.widget.MyToast;
import com.seldera.huafou.share.ShareDialog;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.utils.DateUtil;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: follow, unfollow and reward results come back through the
 * INewsDetailView callbacks. The presenter from getPresenter is reached through mPresenter.
 */
public class ArticleDetailWebViewActivity extends BaseActivity<NewsDetailPresenter> implements INewsDetailView {

    @Bind(R.id.web_view)
    WebView webView;

    @Bind(R.id.common_iv_toolbar_right)
    ImageView layoutShare;
    @Bind(R.id.layout_reciprocal)
    RelativeLayout layoutReciprocal;
    @Bind(R.id.tv_reciprocal)
    TextView tvReciprocal;

    @Bind(R.id.fl_webview_container)
    FrameLayout mWebViewContainer;
    @Bind(R.id.common_ll_toolbar)
    View mTopToolLayout;
    @Bind(R.id.tv_web_title)
    TextView mWebTitleTv;


    /**
     * Drives the reading countdown. It is created in initView only after the id check passes, so
     * it can stay null, and onDestroy checks for that.
     */
    private ReciprocalHandler reciprocalHandler;

    private String mResourceId; //必传
    private String mDetailUrl; //必传
    /**
     * The URL exactly as passed in, before the token and userId are appended. toShare builds the
     * shared link from this value, so a shared link carries the userId but not the token.
     */
    private String mDetailUrlOld;
    /**
     * Set only by a successful getData response. It stays null for "other" pages, which never call
     * getData, and until that request answers.
     */
    private ArticleDetailResponse2 mArticleDetailResponse;
    private boolean isCanShare;

    /**
     * True for course and plain web pages. When true, initView skips the article detail request.
     */
    private boolean isOther ;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_read_num_time)
    TextView tv_read_num_time;  //浏览次数和发布时间




    @Bind(R.id.tv_author)
    TextView tv_author; // 作者名称
    @Bind(R.id.iv_logo)
    CircleImageView iv_logo; // 头像


    @Bind(R.id.rl_top_bar)
    RelativeLayout rl_top_bar; // 顶部布局
    /**
     * Becomes true only after getData receives a non-null detail. The scroll listener shows
     * rl_top_bar only while this flag is true.
     */
    private boolean isShowTopBar = false ;

    @Bind(R.id.tv_gz)
    TextView tv_gz ; // 关注

    /**
     * isResumed is true only between the delayed resume in onResume and the next onPause. An
     * EVENT_PAY_TO_INVITE that arrives while it is false sets needRefresh, and the next resume
     * reloads the page and clears the flag.
     */
    private boolean isResumed;
    private boolean needRefresh;


    /**
     * Built lazily on the first toShare call and reused on every later call.
     */
    private ShareDialog shareDialog;
    /**
     * The share strings start from the Intent. toShare overwrites them from the article detail,
     * and the page overwrites them through submitShareInfo. mShareUrl is set only by the page.
     */
    public String mShareTitle;
    public String mShareDescription;
    public String mShareImgUrl;
    public String mShareUrl;


    /**
     * 作品详情页(根据是否是视频采用不同的页面)
     *
     * @param context
     * @param newsId
     * @param detailUrl
     */
    public static void runActivity(Context context, String newsId, String detailUrl, boolean isVideo) {
        // Article launch with empty header extras. It sets no follow state, marks the page as not
        // "other" and allows sharing.
        runActivity(context, newsId, detailUrl, "", "", 0, "", false, 0, isVideo, false, true, "", "", "");
    }

    /**
     * 作品详情页(根据是否是视频采用不同的页面) 可指定是否能分享
     *
     * @param context
     * @param newsId
     * @param detailUrl
     */
    public static void runActivity(Context context, String newsId, String detailUrl, boolean isVideo, boolean isCanShare) {
        runActivity(context, newsId, detailUrl, "", "", 0, "", false, 0, isVideo, false, isCanShare, "", "", "");
    }

    /**
     * 作品详情页(根据是否是视频采用不同的页面) 默认可进行分享操作
     *
     * @param context
     * @param newsId
     * @param detailUrl
     */
    public static void runActivityOutside(Context context, String newsId, String detailUrl, boolean isVideo) {
        // The trailing true adds FLAG_ACTIVITY_NEW_TASK, so the screen can be started from a
        // Context that is not an Activity.
        runActivity(context, newsId, detailUrl, "", "", 0, "", false, 0, isVideo, false, true, "", "", "", true);
    }

    /**
     * 作品详情页(根据是否是视频采用不同的页面) 是课程报名  可进行分享操作
     *
     * @param context
     * @param newsId
     * @param detailUrl
     */
    public static void runActivityOther(Context context, String newsId, String detailUrl, String mShareTitle,
                                        String mShareDescription, String mShareImgUrl) {
        // Course launch: isVideo is false, and isOther is true, so no article request is made.
        // Sharing is on, and the given share texts become the starting share data.
        runActivity(context, newsId, detailUrl, "", "", 0, "", false, 0,
                false, true, true, mShareTitle, mShareDescription, mShareImgUrl);
    }

    /**
     * 作品详情页(根据是否是视频采用不同的页面) 是课程报名  可进行分享操作
     *
     * @param context
     * @param newsId
     * @param detailUrl
     */
    public static void runActivityOtherOutside(Context context, String newsId, String detailUrl, String mShareTitle,
                                        String mShareDescription, String mShareImgUrl) {
        runActivity(context, newsId, detailUrl, "", "", 0, "", false, 0,
                false, true, true, mShareTitle, mShareDescription, mShareImgUrl, true);
    }

    /**
     * 普通的webView页面
     *
     * @param context
     * @param detailUrl
     * @param webTitle
     */
    public static void runActivitySimple(Context context, String detailUrl, String webTitle) {
        // Plain pages build their Intent directly, without the share extras, so the share fields
        // start null.
        if (TextUtils.isEmpty(detailUrl)) {
            ToastUtil.showLongToast(AppConfigLib.getContext(), "详情地址为空，请稍后重试。");
            return;
        }
        Intent intent = new Intent(context, ArticleDetailWebViewActivity.class);
        // A fixed non-empty id lets initView pass its id check, which would otherwise stop before
        // loading the page.
        intent.putExtra("newsId", "no_id");
        intent.putExtra("focus", false);
        intent.putExtra("isVideo", false);
        intent.putExtra("isCanShare", false);
        // isOther true makes initView skip getData, and isCanShare false hides the share icon.
        intent.putExtra("isOther", true);
        intent.putExtra("mDetailUrl", detailUrl);
        intent.putExtra("mWebTitle", webTitle);
        context.startActivity(intent);
    }

    private static void runActivity(Context context, String newsId, String detailUrl,
                                    String avatar, String author, int viewNum,
                                    String createdAt, boolean focus, int userId, boolean isVideo, boolean isOther,
                                    boolean isCanShare, String mShareTitle, String mShareDescription, String mShareImgUrl) {
        runActivity(context, newsId, detailUrl,
                avatar, author, viewNum,
                createdAt, focus,  userId,  isVideo,  isOther,
                isCanShare,  mShareTitle,  mShareDescription,  mShareImgUrl, false) ;
    }

    private static void runActivity(Context context, String newsId, String detailUrl,
                                    String avatar, String author, int viewNum,
                                    String createdAt, boolean focus, int userId, boolean isVideo, boolean isOther,
                                    boolean isCanShare, String mShareTitle, String mShareDescription, String mShareImgUrl, boolean fromOutSide) {
        LoggerUtils.d("zxl", "ArticleDetailWebViewActivity-runActivity:newsId:" + newsId + " detailUrl:" + detailUrl);
        // Every launcher ends here. An empty URL stops the launch with a toast, and no screen
        // opens.
        if (TextUtils.isEmpty(detailUrl)) {
            ToastUtil.showLongToast(AppConfigLib.getContext(), "详情地址为空，请稍后重试。");
            return;
        }
        Intent intent = new Intent(context, ArticleDetailWebViewActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("mDetailUrl", detailUrl);
        intent.putExtra("avatar", avatar);
        intent.putExtra("author", author);
        intent.putExtra("viewNum", viewNum);
        intent.putExtra("createdAt", createdAt);
        intent.putExtra("focus", focus);
        intent.putExtra("userId", userId);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("isCanShare", isCanShare);
        intent.putExtra("isOther", isOther);
        intent.putExtra("mShareTitle", mShareTitle);
        intent.putExtra("mShareDescription", mShareDescription);
        intent.putExtra("mShareImgUrl", mShareImgUrl);

        // Starting an activity from a Context that is not an Activity requires the new-task flag.
        if (fromOutSide)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must be called before content is added to the window, so it comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }


    @Override
    protected NewsDetailPresenter getPresenter() {
        return new NewsDetailPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        registerEvent();
        setToolBarTitle("");
        boolean isVideo = false ;
        if (getIntent() != null && getIntent().getExtras() != null) {
            mShareTitle = getIntent().getStringExtra("mShareTitle");
            mShareDescription = getIntent().getStringExtra("mShareDescription");
            mShareImgUrl = getIntent().getStringExtra("mShareImgUrl");
            mResourceId = getIntent().getStringExtra("newsId");
            mDetailUrl = getIntent().getStringExtra("mDetailUrl");
            mDetailUrlOld = mDetailUrl;
            // initView dereferences mDetailUrl here, so the Intent must carry it; every launcher
            // in this class checks that it is non-empty. Example: .../a?id=5 becomes
            // .../a?id=5&token=T&userId=U, while .../a becomes .../a?token=T&userId=U.
            if (mDetailUrl.contains("?")) {
                mDetailUrl = mDetailUrl + "&token=" + GlobalData.getInstance().getToken()
                        + "&userId=" + GlobalData.getInstance().getUserId();
            } else {
                mDetailUrl = mDetailUrl + "?token=" + GlobalData.getInstance().getToken()
                        + "&userId=" + GlobalData.getInstance().getUserId();
            }

            // Only runActivitySimple supplies a title. Other launches leave the title view as the
            // layout defines it.
            String webTitle = getIntent().getStringExtra("mWebTitle");
            if (!TextUtils.isEmpty(webTitle)) {
                mWebTitleTv.setVisibility(View.VISIBLE);
                mWebTitleTv.setText(webTitle);
            }

            getIntent().getStringExtra("avatar");
            getIntent().getStringExtra("author");
            getIntent().getIntExtra("viewNum", 0);
            getIntent().getStringExtra("createdAt");
            getIntent().getBooleanExtra("focus", false);
            getIntent().getIntExtra("userId", 0);
            isVideo = getIntent().getBooleanExtra("isVideo", false);
            isOther = getIntent().getBooleanExtra("isOther", false);
            isCanShare = getIntent().getBooleanExtra("isCanShare", false);

            if (isCanShare) {
                layoutShare.setVisibility(View.VISIBLE);
            } else {
                layoutShare.setVisibility(View.GONE);
            }
        }

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the floating
        // top bar never appears.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            boolean finalIsVideo = isVideo;
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example: for an article the bar appears once the page is scrolled past 300
                    // px, and for a video past 1300 px, in both cases only after the detail has
                    // loaded. Scrolling back above the threshold hides it again.
                    if (scrollY > (finalIsVideo ? 1300 : 300) && isShowTopBar) {
                        rl_top_bar.setVisibility(View.VISIBLE);
                    } else {
                        rl_top_bar.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Without an id nothing below runs: no countdown, no WebView setup and no page load.
        if (TextUtils.isEmpty(mResourceId)) {
            ToastUtil.showShortToast(this, "文章id为空");
            return;
        }

        // Message 0 is handled at once and starts the countdown shown in tvReciprocal.
        reciprocalHandler = new ReciprocalHandler(tvReciprocal);
        reciprocalHandler.sendEmptyMessage(0);

        // The settings, the JS bridge and both clients must be in place before the loadUrl calls
        // that follow.
        initWebView();

        if (mArticleDetailResponse != null) {
            tv_author.setText(mArticleDetailResponse.author);
            String detailTime = DateUtil.showTime(DateUtil.switchCreateTime(mArticleDetailResponse.createdAt));
            if (TextUtils.isEmpty(detailTime)) {
                detailTime = DateUtil.switchCreateTime(mArticleDetailResponse.createdAt);
            }
            tv_read_num_time.setText(mArticleDetailResponse.viewNum + " 浏览 · " + detailTime);
            tvTitle.setText(mArticleDetailResponse.title);
            ImageLoader.loadImage(this, mArticleDetailResponse.avatar, iv_logo, R.drawable.shape_v_d8d8d8_50_2_);
            webView.loadUrl(mDetailUrl);

            if (mArticleDetailResponse.focus) {
                tv_gz.setText("已关注");
                tv_gz.setBackgroundResource(R.drawable.shape_979797_16);
            } else {
                tv_gz.setText("关注");
                tv_gz.setBackgroundResource(R.drawable.shape_ffdb24_16);
            }
        }

        // Chooses follow or unfollow from the last known focus flag. The presenter answers through
        // addUserFollowRst or delUserFollow, and those callbacks flip the flag.
        tv_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mArticleDetailResponse.focus) {
                    mPresenter.addUserFollow(mArticleDetailResponse.userId);
                } else {
                    mPresenter.delUserFollow(mArticleDetailResponse.userId);
                }
            }
        });
        // Only article pages have a detail record to request, so course and plain pages skip the
        // request.
        if (!isOther)
            getData();
        LoggerUtils.d("zxl", "shouldOverrideUrlLoading:mDetailUrl:" + mDetailUrl);
        webView.loadUrl(mDetailUrl);
    }


    @Override
    public void getNewsDetailRst(boolean isSuccess, String errorMsg, NewsDetailPoJo detailPoJo) {
    }

    /**
     * 关注
     *
     * @param errorMsg
     */
    @Override
    public void addUserFollowRst(boolean isBool, String errorMsg) {
        // On success the native flag, the button and the page all move to the followed state. An
        // event then tells other screens to refresh their follow state. On failure nothing
        // changes.
        hideLoading();
        if (isBool) {
            //关注成功
            mArticleDetailResponse.focus = true;

            tv_gz.setText("已关注");
            tv_gz.setBackgroundResource(R.drawable.shape_979797_16);
            EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_ARTIST_FOCUS));

            // Calls the page's setFocus function through a javascript: URL, so the web content
            // shows the same state as the native button.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:setFocus(true)");
                }
            });

        }
    }

    /**
     * 取消关注
     *
     * @param errorMsg
     */
    @Override
    public void delUserFollow(boolean isBool, String errorMsg) {
        // Mirrors addUserFollowRst for unfollowing: the flag, the button and the page all move to
        // the unfollowed state.
        hideLoading();
        if (isBool) {
            //取消关注成功
            mArticleDetailResponse.focus = false;

            tv_gz.setText("关注");
            tv_gz.setBackgroundResource(R.drawable.shape_ffdb24_16);
            EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_ARTIST_FOCUS));
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:setFocus(false)");
                }
            });

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The WebView and its timers, paused in onPause, resume 10 ms after onResume. A reload
        // that an event deferred while the screen was paused happens in the same step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.resumeTimers();
                webView.onResume();
                isResumed = true;
                if(needRefresh) {
                    // 需要重新加载
                    webView.reload();
                    needRefresh = false ;
                }
            }
        }, 10);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, which is why
        // onResume must call resumeTimers again.
        webView.onPause();
        webView.pauseTimers();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, stopped, emptied and then destroyed. webView is
        // null afterwards, so code that runs after this point must not use it.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Drops pending countdown messages, so the handler stops ticking once the activity is
        // gone.
        if (reciprocalHandler != null) {
            reciprocalHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history. Only when that history is empty does the
        // activity handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 按类型跳转：9 会员中心，0 文章详情，其他类型按课程页打开；参数不全时回首页
    private void jumpDetail(String detailUrl, String type, String resourceId) {
        // Example: goRoutePage(url, "0", "12") opens another article screen, goRoutePage(url, "3",
        // "12") opens a course page, goRoutePage("", "3", "12") returns to the main screen, and
        // type "9" opens the member center whatever the other values are.
        if ("9".equals(type)) {
            MemberActivity.runActivity(this);
        } else {
            if (TextUtils.isEmpty(detailUrl) || TextUtils.isEmpty(type) || TextUtils.isEmpty(resourceId)) {
                MainActivity.runActivity(this, true);
                return;
            }
            if ("0".equals(type)) {
                runActivity(this, resourceId, detailUrl, false);
            } else {
                runActivityOther(this, resourceId, detailUrl, "", "", detailUrl);
            }
        }
    }

    /**
     * Prepares the WebView for pages that rely on JavaScript and localStorage. Caching is
     * disabled, so every load fetches fresh content.
     */
    private void initWebView() {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//设定支持viewport
        settings.setLoadWithOverviewMode(true);   //自适应屏幕
        settings.setSupportZoom(false);// 不支持缩放
        settings.setBuiltInZoomControls(false);// 不使用内置缩放控件
        settings.setDisplayZoomControls(false); // 不显示缩放按钮
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容

        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setTextZoom(100);//文字缩放

        /**
         * 是否支持HTML5 localStorage
         */
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebChromeClient(new WebChromeClient());

        // Exposes JSInterface to page scripts as window.xslwebinterface. Only @JavascriptInterface
        // methods are callable, and they run on a WebView background thread, not the UI thread.
        webView.addJavascriptInterface(new JSInterface(this), "xslwebinterface");//JS 调用原生 方法

        // This client replaces the plain WebChromeClient set above and handles full-screen video.
        webView.setWebChromeClient(new InsideWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load; the page is never shown over a failed
                // certificate.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerUtils.d("zxl", "shouldOverrideUrlLoading:url:" + url);
                // Every navigation, links included, loads in this same WebView. Returning true
                // tells the WebView that the URL has been handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * When the article detail has loaded, its title, description and image replace whatever the
     * Intent or the page supplied. Without a title, no dialog is shown.
     */
    public void toShare() {
        if (mArticleDetailResponse != null) {
            mShareTitle = mArticleDetailResponse.title;
            mShareDescription = mArticleDetailResponse.description;
            mShareImgUrl = mArticleDetailResponse.imgUrl;
        }

        if (TextUtils.isEmpty(mShareTitle)) return;

        // The dialog is built once, sized to the screen height minus the status bar. Later calls
        // only replace its entity and callback.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(false, this,
                    0, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this),
                    new ShareDialog.ShareDialogInterface() {
                        @Override
                        public void report() {
                            // Report flow: fetch the complaint reasons, show them in a picker,
                            // then submit the picked reason against this article's id.
                            HttpService.getInstance().complainReason("getTag()", new HttpCallback2<List<ComplainReasonResp>>() {
                                @Override
                                public void onSuccess(List<ComplainReasonResp> response) {
                                    FeedBackReportDialog.showDialog(
                                            ArticleDetailWebViewActivity.this.getSupportFragmentManager(),
                                            (ArrayList) response,
                                            new FeedBackReportDialog.GetInterface() {
                                                @Override
                                                public void item(final FeedBackReportDialog dialog, int id) {
                                                    ToastUtil.showShortToast(AppConfigLib.getContext(), "errorMsg-id:" + id);

                                                    // id is used as a position in the reason list, so
                                                    // the picker must pass an index within response.
                                                    HttpService.getInstance().complain("getTag()", new ComplainRequest(0, mResourceId, response.get(id).getReason()), new HttpCallback2<Object>() {
                                                        @Override
                                                        public void onSuccess(Object response) {
                                                            ToastUtil.showShortToast(AppConfigLib.getContext(), "操作成功, 将减少此类作品推荐");
                                                            dialog.dismissAllowingStateLoss();
                                                        }

                                                        @Override
                                                        public void onFail(int code, String errorMsg) {
                                                            ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                                        }

                                                        @Override
                                                        public void onComplete() {

                                                        }
                                                    });
                                                }
                                            });
                                }

                                @Override
                                public void onFail(int code, String errorMsg) {
                                    ToastUtil.showShortToast(AppConfigLib.getContext(), errorMsg);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                        }
                    });
        }

        ShareEntity entity = new ShareEntity();
        entity.setTitle(mShareTitle);
        entity.setText(mShareDescription);
        if (!TextUtils.isEmpty(mShareImgUrl))
            entity.setImage(mShareImgUrl);
        else
            entity.setImage("zzzzzzz"); // 无图片时的占位值

        // Without a page-supplied URL, the link is the original URL plus userId. Example:
        // .../a?id=5 gives .../a?id=5&userId=U, and .../a gives .../a?userId=U.
        if (TextUtils.isEmpty(mShareUrl)) {
            String separator = mDetailUrlOld != null && !mDetailUrlOld.contains("?") ? "?" : "&";
            entity.setUrl(mDetailUrlOld + separator + "userId=" + GlobalData.getInstance().getUserId());
        } else {
            entity.setUrl(mShareUrl);
        }
        shareDialog.setShareEntity(entity);
        shareDialog.hideContent();
        // Every outcome closes the dialog. The callback is replaced on each call, so only the
        // latest one is active.
        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onSuccess() {
                // 分享结束后关闭分享弹窗
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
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
    }


    /**
     * 网页全屏播放视频时切换自定义视图和横竖屏
     */
    private class InsideWebChromeClient extends WebChromeClient {
        /**
         * mCustomView is non-null exactly while full-screen video is showing, and it serves as the
         * guard against entering twice.
         */
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private View mCustomView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (mCustomView != null) //已经进入了
            {
                // A second request while already in full screen is refused by telling the page at
                // once that the view was hidden.
                callback.onCustomViewHidden();
                return;
            }

            // Entering full screen hides the toolbar and the page, places the video view in the
            // container and forces landscape.
            mTopToolLayout.setVisibility(View.GONE);
            mCustomView = view;
            mWebViewContainer.addView(mCustomView);
            mCustomViewCallback = callback;
            webView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        @Override
        public void onHideCustomView() {

            // The page is made visible even when no custom view is showing. The steps of
            // onShowCustomView are then undone and portrait is forced back.
            webView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mTopToolLayout.setVisibility(View.VISIBLE);
            mCustomView.setVisibility(View.GONE);
            mWebViewContainer.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    /**
     * 供网页 JS 调用的原生接口
     */
    public class JSInterface {
        /**
         * The activity that toShare is forwarded to. The other bridge methods reach the activity
         * through the enclosing instance.
         */
        private final ArticleDetailWebViewActivity mArticleDetailWebViewActivity;

        public JSInterface(ArticleDetailWebViewActivity webViewActivity) {
            this.mArticleDetailWebViewActivity = webViewActivity;
        }


        /**
         * 1 关注状态回调
         *
         * @param isBool
         */
        @JavascriptInterface
        public void attentionStatus(final boolean isBool) {
            // Bridge calls arrive off the UI thread, so this view update is posted to it. The page
            // may call this before the detail exists, which is why the flag update is guarded.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The page may report before the detail has loaded, or on a page that loads none.
                    if (mArticleDetailResponse != null) {
                        mArticleDetailResponse.focus = isBool;
                    }
                    if (isBool) {
                        tv_gz.setText("已关注");
                        tv_gz.setBackgroundResource(R.drawable.shape_979797_16);
                    } else {
                        tv_gz.setText("关注");
                        tv_gz.setBackgroundResource(R.drawable.shape_ffdb24_16);
                    }
                }
            });
        }

        /**
         * 跳转文章详情
         *
         * @param newsId
         * @param detailUrl
         * @param isVideo
         */
        @JavascriptInterface
        public void toDetail(String newsId, String detailUrl, boolean isVideo) {
            LoggerUtils.d("zxl", "toDetail:newsId:" + newsId + " detailUrl:" + detailUrl + " isVideo:" + isVideo);
            // Opens another detail screen on top of this one for the linked article, with sharing
            // allowed.
            runActivity(ArticleDetailWebViewActivity.this, newsId, detailUrl, isVideo);
        }


        /**
         * 分享
         */
        @JavascriptInterface
        public void toShare() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    mArticleDetailWebViewActivity.toShare();
                }
            });
        }

        /**
         * 获取客服
         */
        @JavascriptInterface
        public void toService() {
            WebActivity.runActivity(ArticleDetailWebViewActivity.this, "http://service.example/toService", "");
        }

        /**
         * 艺术家 详情
         *
         * @param artistId 艺术家id
         */
        @JavascriptInterface
        public void toAuthor(int artistId) {
            LoggerUtils.d("zxl", "toAuthor:artistId:" + artistId);
            ArtistDetailActivityNew.runActivity(ArticleDetailWebViewActivity.this, artistId);
        }

        /**
         * 报名页
         *
         * @param resourceId
         * @param resourceTitle
         * @param type
         * @param level
         * @param title
         */
        @JavascriptInterface
        public void toSignUp(String resourceId, String resourceTitle, String type, String level, String title) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    SignUpActivity.runActivity(ArticleDetailWebViewActivity.this, resourceId, resourceTitle, type, level, title);
                }
            });
        }

        /**
         * 跳转网页
         *
         * @param url
         */
        @JavascriptInterface
        public void goWeb(final String url) {
            // An empty URL is ignored and opens nothing.
            if (TextUtils.isEmpty(url)) return;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Only the app's own pages get the session.
                    String pageUrl = URLDecoder.decode(url);
                    // The URL is decoded before the check, so the new screen receives the decoded
                    // form. The token and userId are appended with the same separator rule as in
                    // initView.
                    if (HttpClient.isOwnUrl(pageUrl)) {
                        pageUrl += (pageUrl.contains("?") ? "&" : "?") + "token=" + GlobalData.getInstance().getToken()
                                + "&userId=" + GlobalData.getInstance().getUserId();
                    }

                    NewWebViewActivity.runActivity(ArticleDetailWebViewActivity.this, pageUrl);
                }
            });
        }

        /**
         * 登录
         */
        @JavascriptInterface
        public void goLogin() {
            // A user with a non-empty session key counts as logged in, and the call then does
            // nothing.
            if (TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.runActivity(ArticleDetailWebViewActivity.this);
                    }
                });
            }
        }

        /**
         * 会员中心
         */
        @JavascriptInterface
        public void goMemberCenter() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    MemberActivity.runActivity(ArticleDetailWebViewActivity.this);
                }
            });
        }

        /**
         * 获取用户
         *
         * @param callback 调用函数的名字
         */
        @JavascriptInterface
        public void getUserInfo(String callback) {

            // Without a session key, the user is sent to login and the page's callback is never
            // invoked.
            if (TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        LoginActivity.runActivity(ArticleDetailWebViewActivity.this);
                    }
                });
                return;
            }
            // 回传 token、userId 和回调函数名
            final String script = "javascript:getUserInfo(\"" + GlobalData.getInstance().getToken() +
                    "\", \"" + GlobalData.getInstance().getUserId() + "\" ," + JSONObject.quote(callback) +
                    ")";
            // The URL check runs on the UI thread when the post is delivered, so it tests the page
            // showing then, which may differ from the page that called.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Only a page of the app's own server gets the session.
                    if (HttpClient.isOwnUrl(webView.getUrl())) {
                        webView.loadUrl(script);
                    }
                }
            });
        }

        @JavascriptInterface
        public void submitShareInfo(String title, String content, String image, String url) {
            // Stores the page's share data and touches no views, so it needs no post. toShare
            // still prefers the detail's title, description and image, but uses mShareUrl as the
            // link whenever it is non-empty.
            mShareTitle = title;
            mShareDescription = content;
            mShareImgUrl = image;
            mShareUrl = url;
        }

        @JavascriptInterface
        public void goRoutePage(String detailUrl, String type, String resourceId) {
            // Runs on the bridge thread, and jumpDetail starts activities from there directly.
            jumpDetail(detailUrl, type, resourceId);
        }
    }

    /**
     * The generated binder routes share-icon taps here.
     */
    @OnClick({R.id.common_iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_toolbar_right:
                toShare();
                break;
        }
    }

    private void getData() {
        showLoading();
        // The callback fills the header from the response. Loading is hidden again in onComplete,
        // whatever the outcome.
        HttpService.getInstance().articleDetail2(TAG, mResourceId, new HttpCallback2<ArticleDetailResponse2>() {
            @Override
            public void onSuccess(ArticleDetailResponse2 response) {
                hideLoading();
                if (response != null) {
                    // A null response leaves the header unfilled and keeps the floating top bar
                    // hidden.
                    isShowTopBar = true;

                    mArticleDetailResponse = response;
                    tv_author.setText(mArticleDetailResponse.author);
                    String detailTime = DateUtil.showTime(DateUtil.switchCreateTime(mArticleDetailResponse.createdAt));
                    if (TextUtils.isEmpty(detailTime)) {
                        detailTime = DateUtil.switchCreateTime(mArticleDetailResponse.createdAt);
                    }
                    tv_read_num_time.setText(mArticleDetailResponse.viewNum + " 浏览 · " + detailTime);
                    ImageLoader.loadImage(ArticleDetailWebViewActivity.this, mArticleDetailResponse.avatar, iv_logo, R.drawable.shape_v_d8d8d8_50_2_);
                    tvTitle.setText(mArticleDetailResponse.title);

                    if (mArticleDetailResponse.focus) {
                        tv_gz.setText("已关注");
                        tv_gz.setBackgroundResource(R.drawable.shape_979797_16);
                    } else {
                        tv_gz.setText("关注");
                        tv_gz.setBackgroundResource(R.drawable.shape_ffdb24_16);
                    }
                    // The follow button is hidden on the user's own articles and when the author
                    // id is 0.
                    tv_gz.setVisibility(
                            (mArticleDetailResponse.userId == GlobalData.getInstance().getUserId())
                                    || mArticleDetailResponse.userId == 0 ? View.GONE : View.VISIBLE);
                } else {
                    isShowTopBar = false;
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                showRequestError(errorMsg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    /**
     * 阅读有奖
     *
     * @param readArticle
     * @param errorMsg
     */
    @Override
    public void getReadArticleRst(ReadArticlePoJo readArticle, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
        }
        // When points were granted, an event asks other screens to refresh user data, and a toast
        // shows the amount. For example, a pearl of 5 yields "+5积分".
        if (readArticle != null && readArticle.isReadBool()) {
            //完成请求，并且赠送积分
            EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_USER));
            MyToast toast = new MyToast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setMsg(String.format("恭喜您，阅读此文章+%s积分",
                    readArticle.getPearl()));
            toast.show();
        }
    }

    /**
     * 分享有奖
     *
     * @param shareArticle
     * @param errorMsg
     */
    @Override
    public void getShareArticleRst(ShareArticlePoJo shareArticle, String errorMsg) {
        // Any error text is shown first. Then a result without a reward shows the server's
        // message, and a rewarded one shows the points toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showShortToast(this, errorMsg);
        }
        if (shareArticle != null) {
            if (!shareArticle.isArticleBool()) {
                //完成请求
                ToastUtil.showShortToast(this, shareArticle.getShareArticle());
            } else {
                //完成请求，并且赠送积分
                EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_USER));
                MyToast toast = new MyToast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setMsg(String.format("恭喜您，分享成功+%s积分",
                        shareArticle.getPearl()));
                toast.show();
            }
        }
    }


    @Override
    public void onEventBus(EventBusItem event) {
        super.onEventBus(event);
        // 4105：关闭页面；4106：刷新网页
        if (event.getEventType() == EventConstant.EVENT_PAY_TO_HOME) {
            finish();
        } else if (event.getEventType() == EventConstant.EVENT_PAY_TO_INVITE) {
            // While paused, the reload is deferred to the delayed step in onResume, which runs
            // after the WebView's timers resume.
            if (isResumed) {
                webView.reload();
            } else {
                needRefresh = true;
            }
        }
    }


    // 阅读倒计时，结束后领取阅读积分
    private class ReciprocalHandler extends Handler {
        /**
         * Example: the first message, sent at once, shows 9. Each later message arrives one second
         * apart and shows 8 down to 1. The message after 1 claims the reward, about nine seconds
         * after the start.
         */
        private static final int TIME = 10;
        private int time = TIME;
        private TextView mTv;

        ReciprocalHandler(TextView tv) {
            mTv = tv;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks that arrive after the views were unbound do nothing.
            if (mTv == null || layoutReciprocal == null) {
                return;
            }
            // At the end, the countdown is hidden, the presenter is asked for the reading reward,
            // the count is reset and queued messages are cleared, so it does not run again.
            if (time <= 1) {
                mTv.setClickable(true);
                layoutReciprocal.setVisibility(View.GONE);
                mPresenter.getPearlByReadArticle();
                time = TIME;
                removeCallbacksAndMessages(null);
            } else {
                time--;
                String s = String.format("%s", time);
                mTv.setText(s);
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape, which the activity requests when video goes full screen, hides the status
        // bar. Portrait shows it again.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖向为1
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }
}
