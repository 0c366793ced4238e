/*
 * Shows a user's profile page, either the signed-in user's own page or another artist's, and lets
 * the own page change its background picture. initView reads the artist id, lays out the header
 * and pager, wires the scroll, follow, fan and refresh listeners, and asks the presenter for the
 * profile. getProfile then fills the views, builds the share view and, for artists, swaps the
 * single tab for three. The background change runs as a chain of steps: upload signature, picture
 * dialog, camera or album, onActivityResult, doUpload, and finally modifyInfoResult. Scrolling
 * switches the toolbar and status bar between a transparent style and a white style, using sizes
 * measured after the first layout.
 */
package com.seldera.huafou.module.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.network.net.utils.LoggerUtils;
import com.base.utils.BitmapUtil;
import com.base.utils.PermissionMediator;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.presenter.ArtistMainPresenterNew;
import com.seldera.huafou.module.ui.dialog.CertGetPictureDialog;
import com.seldera.huafou.module.ui.search.FansSetActivity;
import com.seldera.huafou.module.ui.user.UserInfoModifyNameActivity;
import com.seldera.huafou.module.view.IArtistMainViewNew;
import com.seldera.huafou.module.widget.JudgeNestedScrollView;
import com.seldera.huafou.module.widget.SlidingTabLayout;
import com.seldera.huafou.module.widget.SuperViewPager;
import com.seldera.huafou.share.ShareDialog;
import com.seldera.huafou.share.ShareView;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.utils.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArtistDetailActivityNew extends BaseActivity<ArtistMainPresenterNew> implements IArtistMainViewNew {
    @Bind(R.id.iv_mine_bg)
    ImageView ivMineBg;
    @Bind(R.id.iv_user_img)
    CircleImageView ivUserImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.tv_name_enter)
    TextView tv_name_enter;
    @Bind(R.id.tv_btn_left)
    TextView tv_btn_left;
    @Bind(R.id.tv_gz)
    TextView tv_gz;
    @Bind(R.id.ll_gz)
    LinearLayout ll_gz;
    @Bind(R.id.ll_fs)
    LinearLayout ll_fs;
    @Bind(R.id.tv_name_bottom)
    TextView tv_name_bottom;
    @Bind(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @Bind(R.id.view_pager)
    SuperViewPager viewPager;
    @Bind(R.id.common_layout_swipe_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.layout_toolbar1)
    Toolbar layout_toolbar1;
    @Bind(R.id.cl_user_head_bottom_top)
    ConstraintLayout cl_user_head_bottom_top;
    @Bind(R.id.tv_btn_right_)
    Button tv_btn_right_;
    @Bind(R.id.tv_btn_right_bottom)
    TextView tv_btn_right_bottom;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.tv_tips_logo)
    TextView tv_tips_logo;

    @Bind(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @Bind(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @Bind(R.id.jnsv)
    JudgeNestedScrollView scrollView;
    @Bind(R.id.cl_user_head_top)
    ConstraintLayout cl_user_head_top;
    /**
     * Heights in pixels of the tab strip, the toolbar and the lower header block. They are
     * measured in the layoutTab.post runnable, so they stay 0 until the first layout pass, and the
     * scroll listener compares against them.
     */
    private int toolBarPositionY;
    private int layout_toolbar1Y;
    private int cl_user_head_bottom_topY;

    /**
     * Holds whether the viewer follows this user. It is set from the profile response and then
     * flipped by the follow and unfollow results, and the follow button reads it to choose which
     * request to send.
     */
    private boolean mIsFocused;

    /**
     * Passes the id as an int extra. initView turns -1 into null, so calling this with -1 opens
     * the signed-in user's own page.
     */
    public static void runActivity(Activity activity, int artistId) {
        Intent intent = new Intent(activity, ArtistDetailActivityNew.class);
        intent.putExtra("artistId", artistId);
        activity.startActivity(intent);
    }

    /**
     * A null value means the page belongs to the signed-in user; see isMine.
     */
    private Integer artistId;
    private List<Fragment> mListFragmemt;

    @Override
    protected ArtistMainPresenterNew getPresenter() {
        return new ArtistMainPresenterNew();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artist_new;
    }

    /**
     * Returns true only when the device has neither a permanent menu key nor a hardware back key,
     * and treats that as a sign that an on-screen navigation bar is present.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        if (!ViewConfiguration.get(context).hasPermanentMenuKey() & !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
            hasNavigationBar = true;
        }
        return hasNavigationBar;
    }

    /**
     * Reads the platform dimension navigation_bar_height. It returns 0 when the check above finds
     * no navigation bar or when the resource id lookup fails (id 0).
     */
    public static int getNavigationBarHeight(Context context) {
        if (checkDeviceHasNavigationBar(context)) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * 设置状态栏全透明
     *
     * @param activity 需要设置的activity
     */
    public static void setTranslucentStatus(Activity activity, boolean isTran) {
        // Below KitKat this does nothing. Otherwise it sets or clears FLAG_TRANSLUCENT_STATUS on
        // the window's attributes and writes them back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (isTran) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * This is the result code for the API 23+ branch below; case 3 of the int overload replays
     * that same branch.
     */
    private static int ANDROID_M=3;
    /**
     * Tries the two vendor reflection routes in turn, then the API 23 light-status-bar flag, and
     * returns a code that the static int overload can replay later. It returns 1 or 2 for the
     * vendor routes and 3 for the API 23 flag. It returns 0 when the translucent fallback runs,
     * below KitKat, or when an exception is logged.
     */
    public int setStatusBarLightMode(Activity activity, boolean light) {
        int result = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Order matters: the first route that reports success wins, so a device that
                // accepts the first reflection call never reaches the others.
                if (MIUISetStatusBarLightMode(activity, light)) {
//1:小米修改遍
                    result = 1;
                } else if (FLYMESetStatusBarLightMode(activity.getWindow(), light)) {
//2:flyme
                    result = 2;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
//3:修改状态栏颜色
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    result = ANDROID_M;
                } else {
//4:设置全透明状态栏
                    setTranslucentStatus(activity, true);
                }
            }
        }catch (Exception e){
            LoggerUtils.d("zxl","setStatusBarLightMode IS ERROR!!!");
        }
        return result;
    }

    /**
     * Reapplies a light status bar for a code from the method above. Codes 4, 0 and any other
     * value change nothing.
     */
    public static void setStatusBarLightMode(Activity activity, int result) {
        switch (result) {
//1:小米修改遍
            case 1:
                 MIUISetStatusBarLightMode(activity, true);
                 break;
            case 2:
//2:flyme
                FLYMESetStatusBarLightMode(activity.getWindow(), true);
                break;
            case 3:
//3:修改状态栏颜色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case 4:
                break;
            default:
                break;
        }
    }

    /**
     * 设置Flyme状态栏文字及图标颜色
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return 是否成功
     */
    private static boolean FLYMESetStatusBarLightMode(Window window, boolean dark) {
        // Turns the dark-icon bit on or off in a vendor-only int field of
        // WindowManager.LayoutParams, both found by reflection. On a device without those fields
        // the lookup throws, the exception is swallowed, and the result stays false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so it is read with a null instance. The flags field is
                // read from this window's own attributes, and the attributes must be set back on
                // the window before the change takes effect.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏文字及图标颜色
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return 是否成功
     */
    private  static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        // Calls a vendor-only setExtraFlags method by reflection. The second argument is the mask,
        // so passing 0 with the dark flag as the mask clears it. If any reflection step throws, it
        // returns false at once and skips the API 23 step.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // The method is looked up on the window's runtime class, not on Window, so it is
                // found only when that class declares or inherits it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            // After the vendor flag succeeds, on API 23+ it also sets or clears the standard
            // light-status-bar flag, so the icon colour is right on either route.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar see-through over the header image before any other view setup.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        // If there are no extras, artistId stays null and the page opens as the user's own page.
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            artistId = intent.getIntExtra("artistId", -1);
            if (artistId == -1) {
                artistId = null;
            }
        }
        iv_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The own page shows the motto edit entry and the background change button, and hides the
        // jump button. Another user's page shows only the jump button.
        if (isMine()) {
            tv_tips_logo.setVisibility(View.VISIBLE);
            tv_tips_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoModifyNameActivity.runActivity(ArtistDetailActivityNew.this, false);
                }
            });
            tv_btn_right_bottom.setVisibility(View.VISIBLE);
            tv_btn_right_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toCheckPic();
                }
            });
            tv_btn_right_.setVisibility(View.GONE);

            tv_btn_left.setText("分享给好友");
        } else {
            tv_tips_logo.setVisibility(View.GONE);
            tv_btn_right_bottom.setVisibility(View.GONE);
            tv_btn_right_.setVisibility(View.VISIBLE);
        }

        // Scrolls so that the lower header block's top ends up 80 pixels below the top of the
        // scroll view. The 100 ms delay lets a pending layout settle before getTop is read.
        tv_btn_right_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl_user_head_bottom_top.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, cl_user_head_bottom_top.getTop()-80);
                    }
                }, 100);
            }
        });
        ll_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The own page passes id 0 and the label "我". Another's page waits for its profile,
                // because nickName is read from it.
                if (!isMine() && artistPoJo == null) {
                    return;
                }
                FansSetActivity.runActivity(ArtistDetailActivityNew.this, artistId == null ? 0 : artistId, isMine() ? "我" : artistPoJo.nickName, 1);
            }
        });
        ll_fs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isMine() && artistPoJo == null) {
                    return;
                }
                FansSetActivity.runActivity(ArtistDetailActivityNew.this, artistId == null ? 0 : artistId, isMine() ? "我" : artistPoJo.nickName, 0);
            }
        });

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();

        // The upper header block is made as tall as the full real display, system bars included,
        // so it fills the first screen.
        final ViewGroup.LayoutParams params_heand_top = cl_user_head_top.getLayoutParams();
        DisplayMetrics disMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(disMetrics);

        int HuaFouScreenHeigh;

        HuaFouScreenHeigh = disMetrics.heightPixels;

        params_heand_top.height = HuaFouScreenHeigh;
        cl_user_head_top.setLayoutParams(params_heand_top);
        // The navigation bar height stays 0 when the device reports no navigation bar. It is
        // copied into an effectively final local so the runnable and the scroll listener below can
        // read it.
        int finalNavigationBarHeight = 0;
        if (checkDeviceHasNavigationBar(ArtistDetailActivityNew.this)) {
            finalNavigationBarHeight = getNavigationBarHeight(ArtistDetailActivityNew.this);
        }
        LoggerUtils.d("zxl", "finalNavigationBarHeight:" + finalNavigationBarHeight);
        int navigationBarHeight = finalNavigationBarHeight;
        // Heights are 0 before layout, so they are read in a posted runnable that runs after the
        // views have been measured.
        layoutTab.post(new Runnable() {
            @Override
            public void run() {
                toolBarPositionY = layoutTab.getHeight();
                layout_toolbar1Y = layout_toolbar1.getHeight();
                cl_user_head_bottom_topY = cl_user_head_bottom_top.getHeight();

                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // The pager gets whatever space is left below the tab strip and toolbar, plus the
                // navigation bar. For example, with a 2340 px screen, a 120 px tab strip, a 150 px
                // toolbar and a 130 px navigation bar, it is 2340 − 120 − 150 + 130 = 2200 px.
                layoutParams.height = (HuaFouScreenHeigh - toolBarPositionY - layout_toolbar1Y + navigationBarHeight);
                viewPager.setLayoutParams(layoutParams);
            }
        });

        setTranslucentStatus(this, true);
        // On every scroll it reads the tab strip's top edge on screen and compares it with two
        // thresholds built from the measured heights.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                layoutTab.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                // With the example heights above, this threshold is 120 + 150 − 130 = 140. Once
                // the tab strip's top rises above 140 px, setNeedScroll(false) is called.
                // Otherwise setNeedScroll(true) is called and the status bar colour is set to
                // blue.
                if (y < (toolBarPositionY + layout_toolbar1Y - navigationBarHeight)) {//浮动
                    scrollView.setNeedScroll(false);
                } else {//固定
                    scrollView.setNeedScroll(true);
                    mStatusBar.barColor(R.color.blue);
                }

                // This second threshold is the tab strip height plus the lower header height, for
                // example 120 + 400 = 520 px. Above it the toolbar turns white with dark icons;
                // below it the toolbar is transparent with white icons.
                if (y < (toolBarPositionY + cl_user_head_bottom_topY)) {//导航栏变白
                    layout_toolbar1.setBackgroundColor(Color.parseColor("#ffffff"));
                    iv_toolbar_left.setImageResource(R.drawable.icon_black_back);
                    iv_toolbar_right.setImageResource(R.drawable.icon_service_back);
                    // This calls the boolean overload, so the vendor and API checks run again on
                    // every scroll event that lands on this side of the threshold.
                    setStatusBarLightMode(ArtistDetailActivityNew.this, true);
                } else {
                    layout_toolbar1.setBackgroundColor(Color.parseColor("#00000000"));
                    iv_toolbar_left.setImageResource(R.drawable.icon_black_w);
                    iv_toolbar_right.setImageResource(R.drawable.icon_service_w);
                    setStatusBarLightMode(ArtistDetailActivityNew.this, false);
                }
            }
        });
        if (isMine()) {
            tv_gz.setVisibility(View.GONE);
        } else {
            tv_gz.setVisibility(View.VISIBLE);
            tv_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button picks follow or unfollow from mIsFocused. The state changes only
                    // when the presenter reports success in addUserFollowRst or delUserFollow.
                    if (!mIsFocused) {
                        mPresenter.addUserFollow(artistId);
                    } else {
                        mPresenter.delUserFollow(artistId);
                    }
                }
            });
        }
        // Starts with a single tab. getProfile replaces the list contents with three tabs when the
        // profile belongs to an artist. On the own page the fragment gets -1 in place of an id.
        mListFragmemt = new ArrayList<>();
        mListFragmemt.add(PersonalPageTabFragment.newInstance("0", !isMine() ? artistId : -1));
        mMyAdapter = new MyAdapter(mListFragmemt, getSupportFragmentManager());
        viewPager.setAdapter(mMyAdapter);
        //设置ViewPager页面变化的时候自动改变tabLayout
        viewPager.setOffscreenPageLimit(mListFragmemt.size());
        layoutTab.setViewPager(viewPager);
        //监听切换页面
        layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Marks the first tab as selected so the strip draws its selection before the user swipes.
        layoutTab.onPageSelected(0);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The refresh header may be absent or of another kind; the colour is set only when a
        // header is present.
        MaterialHeader header = (MaterialHeader) mSmartRefreshLayout.getRefreshHeader();
        if (null != header) {
            header.setColorSchemeResources(R.color.common_theme);
        }
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshData();
            }
        });
        // The loading indicator shown here is hidden by getProfile when the first profile arrives.
        showLoading();
        mPresenter.getMineInfo(Action.ACTION_DEFAULT, artistId);
    }

    private void toCheckPic() {
        showLoading();
        // This first step of the background change asks for an upload signature. Only a successful
        // response opens the picture dialog; a failure shows the error and goes no further.
        HttpService.getInstance().ossSign(TAG, new OssSignRequest(2), new HttpCallback2<OssSignResponse>() {
            @Override
            public void onSuccess(OssSignResponse response) {
                ossSignResult(true, response);
            }

            @Override
            public void onFail(int code, String message) {
                showRequestError(message);
                ossSignResult(false, null);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Keeps the signature for doUpload and then offers camera or album. The signature is also
     * saved with the instance state, since the camera may outlive this activity instance.
     */
    public void ossSignResult(boolean success, OssSignResponse response) {
        if (success && response != null) {
            mOssSignResponse = response;
            toShowCertGetPictureDialog();
        }
    }

    private void toShowCertGetPictureDialog() {
        CertGetPictureDialog.showDialog(getSupportFragmentManager(), new CertGetPictureDialog.GetPictureInterface() {
            @Override
            public void doCamera() {
                openCamera();
            }

            @Override
            public void doPicture() {
                openPicture();
            }
        });
    }

    private void openPicture() {
        if (checkPermission()) {
            getPhotoFromAlbum();
        }
    }

    private void openCamera() {
        if (checkPermission()) {
            getPhotoFromCamera();
        }
    }

    /**
     * The camera writes to a fixed file name through imageUri. The result branch with request code
     * 1 reads that same uri, so imageUri must survive until the result arrives.
     */
    protected void getPhotoFromCamera() {
        String fileName = "bg_logo.jpg";
        imageUri = CommonUtils.createFileUri(this, fileName);
        CommonUtils.getPhotoFromCamera(this.getPackageManager(), this, imageUri);
    }

    protected void getPhotoFromAlbum() {
        CommonUtils.launchActivityForResult(this, PhotoSelectorActivity.class, 0, 1);
    }

    private boolean checkPermission;

    /**
     * Resets the flag, asks PermissionMediator for camera and storage access, and returns the flag
     * as it stands once that call returns. The callbacks set the flag to true on a grant and show
     * a toast on a refusal.
     */
    private boolean checkPermission() {
        checkPermission = false;
        PermissionMediator.checkPermission(this, mPermission, new PermissionMediator.DefaultPermissionRequest() {
            @Override
            public void onPermissionRequest(boolean hasPermission, String permission) {
                super.onPermissionRequest(hasPermission, permission);
                if (hasPermission) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(ArtistDetailActivityNew.this, "需要打开相机和读写权限");
                }
            }

            @Override
            public void onPermissionRequest(boolean hasPermission, @NonNull String[] permissions, int[] grantResults) {
                super.onPermissionRequest(hasPermission, permissions, grantResults);
                if (hasPermission) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(ArtistDetailActivityNew.this, "需要打开相机和读写权限");
                }
            }
        });
        return checkPermission;
    }

    private String[] mPermission = {Manifest.permission.CAMERA
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The own page is the case where no artist id came in, or the id was -1.
     */
    private boolean isMine() {
        return artistId == null;
    }


    /**
     * Reloads the profile in refresh mode and posts EVENT_REFRESH_ARTIST through EventBus;
     * getProfile ends the pull-to-refresh animation.
     */
    public void onRefreshData() {
        mPresenter.getMineInfo(Action.ACTION_REFRESH, artistId);
        EventBus.getDefault().post(new EventBusItem<Void>(EventConstant.EVENT_REFRESH_ARTIST));
    }

    /**
     * 关注 状态改变
     */
    @Override
    public void addUserFollowRst(boolean success, String message) {
        // On success it records the follow, restyles the button and posts a focus-change event
        // through EventBus. On failure nothing changes, so the button keeps its old label.
        hideLoading();
        if (success) {
            mIsFocused = true;
            tv_gz.setText("已关注");
            tv_gz.setBackgroundResource(R.drawable.shape_979797_16);
            EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_ARTIST_FOCUS));
        }
    }

    /**
     * Mirror of addUserFollowRst: on success it clears the follow, restores the yellow button and
     * posts the same event.
     */
    @Override
    public void delUserFollow(boolean success, String message) {
        hideLoading();
        if (success) {
            mIsFocused = false;
            tv_gz.setText("关注");
            tv_gz.setBackgroundResource(R.drawable.shape_ffdb24_16);
            EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_REFRESH_ARTIST_FOCUS));
        }
    }

    /**
     * Handles both the first load and pull-to-refresh, so it ends both loading states before it
     * checks the response.
     */
    @Override
    public void getProfile(PersonalPageResponse response) {
        hideLoading();
        hideRefreshLoading();
        // Keeping the response in artistPoJo unlocks sharing and the fan and follow lists of
        // another user's page, which return early while it is null.
        if (null != response) {
            artistPoJo = response;
            ImageLoader.loadImage(this, response.avatar, ivUserImg);
            tvName.setText((null == response.nickName) ? "" : response.nickName);
            tv_name_bottom.setText((null == response.nickName) ? "" : response.nickName);
            tv_1.setText("" + response.viewNum);
            tv_2.setText("" + response.focusNum);
            tv_3.setText("" + response.fanNum);

            mIsFocused = response.focus;
            tv_tips.setText(response.motto);

            // The apply-as-artist entry shows only on the own page of a user who is not yet an
            // artist. The apply request shows a toast only on success.
            if (response.artist || !isMine()) {
                tv_name_enter.setVisibility(View.GONE);
            } else {
                tv_name_enter.setVisibility(View.VISIBLE);
                tv_name_enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        HttpService.getInstance().applyArtist(TAG, new HttpCallback2<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                ToastUtil.showShortToast(ArtistDetailActivityNew.this, "已申请，等待审核中");
                            }

                            @Override
                            public void onFail(int code, String message) {

                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
                    }
                });
            }
            // The button style follows the server's focus value on every load, so a refresh also
            // corrects a stale local state.
            if(mIsFocused){
                tv_gz.setText("已关注");
                tv_gz.setBackgroundResource(R.drawable.shape_979797_16);
            }else {
                tv_gz.setText("关注");
                tv_gz.setBackgroundResource(R.drawable.shape_ffdb24_16);
            }
            // A new share view is built on each load with the current background and name.
            // onViewClicked hands the latest one to the dialog.
            shareView = new ShareView(this, response.bgImgUrl);
            shareView.setInfo(response.nickName, response.motto);
            ImageLoader.loadImage(this, response.bgImgUrl, ivMineBg, R.drawable.img_default_bg);
            ImageView bg = shareView.getBg();
            ImageLoader.loadImage(this, response.bgImgUrl, bg, R.drawable.img_default_bg);

            LoggerUtils.e("zxl", "response.artist:" + response.artist);
            // For artists the single tab becomes three: two list tabs and an introduction tab.
            // Both the adapter and the tab strip must be told, otherwise the strip keeps showing
            // one title.
            if (response.artist) {
                mListFragmemt.clear();
                mListFragmemt.add(PersonalPageTabFragment.newInstance("0", isMine() ? -1 : artistId));
                mListFragmemt.add(PersonalPageTabFragment.newInstance("1", !isMine() ? artistId : -1));
                mListFragmemt.add(PersonalPageTabTextFragment.newInstance(response.introduction));


                mMyAdapter.notifyDataSetChanged();
                layoutTab.notifyDataSetChanged();

            }
        } else {
            showRequestError("error");
        }
    }

    private PersonalPageResponse artistPoJo;

    private ShareView shareView;

    private MyAdapter mMyAdapter;

    @Override
    public void hideRefreshLoading() {
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void showRefreshLoading() {
    }

    /**
     * Scales the colour's alpha by fraction and keeps its red, green and blue. Fractions above 1
     * are clamped to 1. For example, alpha 255 with fraction 0.5 gives (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        fraction = fraction > 1f ? 1f : fraction;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Pages come straight from the activity's list, which it holds by reference. Changes to
     * mListFragmemt therefore show up here after notifyDataSetChanged.
     */
    private static class MyAdapter extends FragmentPagerAdapter {
        public List<Fragment> list;//储存子fragment

        public MyAdapter(List<Fragment> list, FragmentManager fm) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {//给子项编号返回对应fragment
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }//获取子fragment个数


        /**
         * Only three titles exist, so getPageTitle works only while the list holds at most three
         * fragments.
         */
        public String[] title = {"文章", "视频", "简介"};

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    /**
     * All three ids share one path: they open the share dialog for the loaded profile.
     */
    @OnClick({R.id.common_iv_toolbar_right, R.id.iv_toolbar_right, R.id.tv_btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_toolbar_right:
            case R.id.iv_toolbar_right:
            case R.id.tv_btn_left:
                // Sharing needs the loaded profile; before getProfile succeeds, a toast asks the
                // user to refresh.
                if (artistPoJo == null) {
                    ToastUtil.showShortToast(this, "请刷新获取艺术家信息");
                    return;
                }
                // The dialog is built once, as tall as the display minus the status bar, and then
                // reused. Its share view, entity and callback are replaced on every open.
                if (null == shareDialog) {
                    shareDialog = new ShareDialog(true, this, 0, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(this), null);
                }
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle((null == artistPoJo.nickName) ? "" : artistPoJo.nickName);
                shareEntity.setText(artistPoJo.motto);
                shareEntity.setUrl("");

                shareDialog.hideContent();
                shareDialog.setShareView(shareView);


                shareDialog.setShareEntity(shareEntity);
                shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        if (null != shareDialog && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail() {
                        if (null != shareDialog && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (null != shareDialog && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                    }
                });
                shareDialog.show();

                break;
            default:
                break;
        }
    }

    private OssSignResponse mOssSignResponse;
    private String mLogoUrl;

    /**
     * This last step of the background change uploads the file with the stored signature. On
     * success it builds the public URL and asks the presenter to save it to the profile;
     * modifyInfoResult then shows it.
     */
    private void doUpload(String path) {
        showLoading();
        File file = new File(path);
        HttpService.getInstance().uploadFile2(getClass().getName(), mOssSignResponse, file, new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoggerUtils.d("zxl", "uploadFile2-onSuccess");
                // The URL is host + "/" + dir + file name, so dir is expected to end with "/".
                mLogoUrl = mOssSignResponse.host + "/" + mOssSignResponse.dir
                        + file.getName();
                // mLogoUrl is kept in a field because modifyInfoResult reloads the background from
                // it once the server confirms.
                mPresenter.modifyProfileBgImgUrl(mLogoUrl);
            }

            @Override
            public void onFail(int code, String message) {
                LoggerUtils.d("zxl", "uploadFile2-onFail-code:" + code);
            }

            @Override
            public void onComplete() {
                LoggerUtils.d("zxl", "uploadFile2-onComplete");
                hideLoading();
            }
        });
    }

    /**
     * The background view is reloaded only when the server accepts the new URL; a failure leaves
     * the old image showing.
     */
    @Override
    public void modifyInfoResult(boolean result, String message) {
        if (result) {
            ImageLoader.loadImage(this, mLogoUrl, ivMineBg, R.drawable.img_default_bg);
        }
    }

    private Uri imageUri;

    // The camera may write its picture while this screen is recreated: where it goes, and the
    // upload signature, are kept.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putParcelable("mOssSignResponse", mOssSignResponse);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
        mOssSignResponse = savedInstanceState.getParcelable("mOssSignResponse");
    }

    /**
     * Routes results by request code: 1 reads the picture at imageUri, 0 reads the "photos" extra,
     * 889 is ignored, and the name-edit code updates the motto text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerUtils.d("zxl", "onActivityResult-resultCode =" + resultCode + "requestCode =" + requestCode);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LoggerUtils.d("zxl", "zxl-imageUri:" + imageUri);

            String pathReal = "";
            try {
                // Decodes the picture at imageUri and saves it as a new timestamped jpg. An
                // IOException leaves pathReal empty, and the check below stops there.
                pathReal = BitmapUtil.saveBitmap(BitmapUtil.getBitmapFormUri(this, imageUri), "", System.currentTimeMillis() + "_bg.jpg").getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(pathReal)) {
                ToastUtil.showLongToast(this, "照片有问题");
                return;
            }

            doUpload(pathReal);
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK && null != data) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    ArrayList<PhotoModel> photos = bundle.getParcelableArrayList("photos");
                    if (null != photos) {
                        if (!photos.isEmpty()) {
                            LoggerUtils.d("zxl", "onEvent-photos.size:" + photos.get(0));
                            LoggerUtils.d("zxl", "onEvent-photos.size:" + photos.size());
                            // When the first entry's original path equals "picture", the camera
                            // opens; otherwise that entry's file is uploaded. Only the first entry
                            // is ever used.
                            if (TextUtils.equals("picture", photos.get(0).getOriginalPath())) {
                                openCamera();
                            } else {
                                doUpload(photos.get(0).getOriginalPath());
                            }
                        } else {
                            ToastUtil.showLongToast(this, "没有选择照片");
                        }
                    }
                }
            }
            LoggerUtils.d("zxl", "zxl-selectedImage:" + data.getData());
        } else if (requestCode == 889 && resultCode == RESULT_OK && null != data) {
            // 不处理
        } else if (requestCode == UserInfoModifyNameActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // The edited text arrives in the "mContent" extra and replaces the motto line; when
            // the extra is missing, the line keeps its old text.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    mContent = bundle.getString("mContent");
                    LoggerUtils.d("zxl", "mContent:" + mContent);
                    if (null != mContent) {
                        tv_tips.setText(mContent);
                    }
                }
            }
        }
    }

    private String mContent;

    /**
     * Writes the bitmap as a PNG at quality 100 to shareImage.png in the cache directory, deleting
     * any old copy first. It returns that path even when the write has thrown and been logged.
     */
    private String saveImage(Bitmap bmp) {
        File appDir = getCacheDir();
        File file = new File(appDir, "shareImage" + ".png");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    private ShareDialog shareDialog;

    @Override
    public void getArtistDetailRst(boolean b, String s, ArtistPoJo artistPoJo) {

    }

}
