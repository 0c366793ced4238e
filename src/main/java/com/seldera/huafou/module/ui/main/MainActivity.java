/*
 * Hosts the app's four bottom tabs and switches among their fragments, and the last tab requires
 * login. On start it restores or creates one fragment per tab and shows the first. Unless it was
 * opened after login, it also asks for an app update, and it caches hot search words. An accepted
 * update downloads the package, writes it to the external cache on a worker thread, then returns
 * to the main thread to install it, asking for the install-unknown-apps permission on Android O
 * and later. The publish button first fetches the draft count to choose between a new post and the
 * draft list.
 */
package com.seldera.huafou.module.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.AppConfigLib;
import com.base.network.net.utils.LoggerUtils;
import com.base.ui.CommonDialog;
import com.base.utils.SharedPreferenceUtilsLib;
import com.luck.picture.lib.permissions.RxPermissions;
import com.cynetix.baselib.util.ResUtil;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.bean.BaseHttpResponse;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.widget.LoadingDialog;
import com.cynetix.update.bean.UpdateBean;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.UpdateRequest;
import com.seldera.huafou.module.pojo.DraftCountPoJo;
import com.seldera.huafou.module.ui.dialog.TipDialog;
import com.seldera.huafou.module.ui.dialog.ToAddPublishDialog;
import com.seldera.huafou.module.ui.publish.DraftListActivity;
import com.seldera.huafou.module.ui.publish.PublishActivity;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.ui.user.LoginPhoneActivity;
import com.seldera.huafou.utils.AppUtils;
import com.seldera.huafou.utils.FileUtils;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.InstallUtil;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity<BasePresenter> {

    @Bind(R.id.iv_choice)
    ImageView ivChoice;
    @Bind(R.id.tv_choice)
    TextView tvChoice;
    @Bind(R.id.layout_choice)
    LinearLayout layoutChoice;
    @Bind(R.id.iv_news)
    ImageView ivNews;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.layout_news)
    LinearLayout layoutNews;
    @Bind(R.id.iv_mine)
    ImageView ivMine;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    @Bind(R.id.layout_mine)
    LinearLayout layoutMine;

    /**
     * Tab indicators in position order news, video, choice, mine; showFragment selects entry i and
     * dims the others.
     */
    @Bind({R.id.iv_news, R.id.iv_video, R.id.iv_choice, R.id.iv_mine})
    public List<ImageView> imageViews;
    @Bind({R.id.tv_news, R.id.tv_video, R.id.tv_choice, R.id.tv_mine})
    public List<TextView> textViews;

    /**
     * Marks the return from the unknown-app-sources settings screen so onActivityResult can retry
     * the install.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 0x3001;
    /**
     * Each fragment is added under its tag, so after recreation initView finds the existing
     * instances instead of adding duplicates.
     */
    private static final String FRAGMENT_NEWS = "FRAGMENT_NEWS";
    private static final String FRAGMENT_VIDEO = "FRAGMENT_VIDEO";
    private static final String FRAGMENT_CHOICE = "FRAGMENT_CHOICE";
    private static final String FRAGMENT_MINE = "FRAGMENT_MINE";
    /**
     * Parallel arrays indexed by tab position 0 to 3, where mTag[i] is the tag of mFragments[i].
     */
    private String[] mTag = new String[4];
    private Fragment[] mFragments = new Fragment[4];


    private boolean isFromLogin; // 是否是登陆后跳转的
    /**
     * Read from the start intent. When extras exist but lack this key it defaults to true, and
     * when there are no extras it stays false.
     */
    private boolean isShowFirst;
    private LoadingDialog mDownloadDialog;
    /**
     * Points at the most recently initialized activity; onDestroy of any instance resets it to
     * null.
     */
    public static MainActivity instance;

    public static void runActivity(Context context, boolean isFromLogin) {
        runActivity(context, isFromLogin, false);
    }

    /**
     * Both flags are always put as extras, so launches made through this method take the extras
     * branch in initView.
     */
    public static void runActivity(Context context, boolean isFromLogin, boolean isShowFirst) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isFromLogin", isFromLogin);
        intent.putExtra("isShowFirst", isShowFirst);
        context.startActivity(intent);
    }

    // activity 已经存在情况执行
    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when an existing instance receives a new start intent. It returns to the first tab,
        // and the new intent's flags are not read.
        super.onNewIntent(intent);
        showFragment(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the network calls below go straight through HttpService.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        instance = this;
        registerEvent();
        Intent intent = getIntent();
        if (intent != null && null != intent.getExtras()) {
            isFromLogin = intent.getBooleanExtra("isFromLogin", false);
            isShowFirst = intent.getBooleanExtra("isShowFirst", true);
        }
        mTag[0] = FRAGMENT_NEWS;
        mTag[1] = FRAGMENT_VIDEO;
        mTag[2] = FRAGMENT_CHOICE;
        mTag[3] = FRAGMENT_MINE;
        // After recreation the fragment manager may already hold a tab fragment under its tag.
        // Reusing it keeps showFragment from adding a second copy, and a new one is created only
        // when the lookup returns null.
        mFragments[0] = getSupportFragmentManager().findFragmentByTag(mTag[0]);
        if (mFragments[0] == null) {
            mFragments[0] = (FragmentTabFirst.newInstance());
        }
        mFragments[1] = getSupportFragmentManager().findFragmentByTag(mTag[1]);
        if (mFragments[1] == null) {
            mFragments[1] = (FragmentTabQuality.newInstance());
        }
        mFragments[2] = getSupportFragmentManager().findFragmentByTag(mTag[2]);
        if (mFragments[2] == null) {
            mFragments[2] = (FragmentTabSchool.newInstance());
        }
        mFragments[3] = getSupportFragmentManager().findFragmentByTag(mTag[3]);
        if (mFragments[3] == null) {
            mFragments[3] = (FragmentTabMine.newInstance());
        }
        // This must come after all four slots are filled, because showFragment reads every entry
        // of mFragments.
        showFragment(0);

        // The update check runs only when the activity was not opened right after login.
        if (!isFromLogin) {
            String currentVersion = AppUtils.getVersionName();
            LoggerUtils.e("app", "currentVersion:" + currentVersion);
            HttpService.getInstance().updateVersion(TAG, new UpdateRequest(currentVersion), new HttpCallback2<UpdateBean>() {
                @Override
                public void onSuccess(UpdateBean response) {
                    LoggerUtils.e("app", "response:" + response);
                    // The reply can arrive while the activity is finishing or destroyed, so the
                    // dialog is only shown while it is still alive.
                    if (!isDestroyed() && !isFinishing()) {
                        if (response != null) {
                            showUpdateDialog(MainActivity.this, response);
                        }

                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
        // 获取搜索热词
        HttpService.getInstance().searchHot(TAG, new HttpCallback2<List<String>>() {
            @Override
            public void onSuccess(List<String> response) {
                // Stores the hot search words globally; a failed request changes nothing here.
                AppConfigLib.setHotSearch(response);
            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * 弹出更新
     */
    private void showUpdateDialog(FragmentActivity activity, UpdateBean updateBean) {
        LoggerUtils.d(TAG, "app-showUpdateDialog()");
        // Concatenating a null name would put the text "null" into the title, so a missing name
        // becomes empty and the title shows only the prefix.
        if (updateBean.getVersionName() == null) {
            updateBean.setVersionName("");
        }
        CommonDialog.showDialog(activity.getSupportFragmentManager(), "发现新版本"
                + updateBean.getVersionName(), updateBean.getChangeLog(), "取消", "更新", false, Gravity.LEFT, new CommonDialog.OnDialogBtnListener() {
            @Override
            public void onLeft(CommonDialog dialog) {
                dismissDownloadDialog();
                // When forceUpdate is 1, cancelling closes the activity; any other value just
                // dismisses the dialog.
                if (1 == updateBean.getForceUpdate()) {
                    finish();
                }
            }

            @Override
            public void onRight(CommonDialog dialog) {
                if (updateBean == null) {
                    LoggerUtils.d("app", "app-showActivityDialog-output is null");
                    return;
                }
                LoggerUtils.d("app", "app-showActivityDialog-output.download is " + updateBean.getDownloadUrl());
                // Without a download URL the button press ends here and no download starts.
                if (TextUtils.isEmpty(updateBean.getDownloadUrl())) {
                    return;
                }
                showDownloadLoading();
                HttpService.getInstance().downloadFile(updateBean.getDownloadUrl(), new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        // The same file installApk reads later: update.apk in the external cache
                        // directory.
                        final String filePath = getExternalCacheDir().getAbsolutePath() + "/update.apk";
                        // For a non-success HTTP status the loading dialog is closed and a toast
                        // is shown, and a forced update also closes the activity.
                        if (!response.isSuccessful()) {
                            dismissDownloadDialog();
                            ToastUtil.showShortToast(MainActivity.this, "文件下载失败");
                            if (1 == updateBean.getForceUpdate()) {
                                finish();
                            }
                            return;
                        }
                        // Writing the body reads the whole stream, so it runs off the main thread.
                        // The dismiss and install steps are then posted to the main looper after
                        // 10 ms, because they touch a dialog and start activities.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtils.writeResponseBodyToDisk(response.body(), filePath);
                                new Handler(getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDownloadDialog();
                                        installApk();
                                    }
                                }, 10);
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure ends like a cancel: the loading dialog closes, and a
                        // forced update finishes the activity.
                        dismissDownloadDialog();
                        if (1 == updateBean.getForceUpdate()) {
                            finish();
                        }
                    }
                });
            }
        });

    }

    /**
     * Returns this package's versionCode, or 0 when the package lookup throws
     * NameNotFoundException.
     */
    private int getVersionCode() {
        PackageManager manager = getPackageManager();
        int code = 0;
        try {
            code = manager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Position 3 needs a token, or the phone login screen opens and the current tab stays. Because
     * imageViews holds 4 views, the second check also applies to position 3 and needs a session
     * key, or the other login screen opens. Only then does the highlight and fragment switch
     * happen.
     */
    public void showFragment(int position) {
        if (position == 3 && TextUtils.isEmpty(GlobalData.getInstance().getToken())) {
            LoginPhoneActivity.runActivity(this);
            return;
        }
        if (position == imageViews.size() - 1 && TextUtils.isEmpty(GlobalData.getInstance().getSessionKey())) {
            LoginActivity.runActivity(this);
            return;
        }
        // Example: position 1 selects the video icon and gives its label the full color, and the
        // other three labels get the _50 color.
        for (int i = 0; i < imageViews.size(); i++) {
            if (position == i) {
                imageViews.get(i).setSelected(true);
                textViews.get(i).setTextColor(ResUtil.getColor(this, R.color.color_222222));
            } else {
                imageViews.get(i).setSelected(false);
                textViews.get(i).setTextColor(ResUtil.getColor(this, R.color.color_222222_50));
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            // A fragment is added only the first time it is shown, so unvisited tabs never enter
            // the container. The tag lets initView find it later.
            if (!fragment.isAdded() && i == position) {
                ft.add(R.id.fragment_container, fragment, mTag[i]);
            }
            if (i == position) {
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // which can happen when this runs from onNewIntent or an event callback.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.layout_choice, R.id.layout_news, R.id.layout_mine, R.id.layout_video, R.id.iv_main_publish})
    public void onViewClicked(View view) {
        // Maps clicked ids to tab positions (news 0, video 1, choice 2, mine 3), and the publish
        // button to getMineInfo.
        switch (view.getId()) {
            case R.id.layout_choice:
                showFragment(2);
                break;
            case R.id.layout_news:
                showFragment(0);
                break;
            case R.id.layout_video:
                showFragment(1);
                break;
            case R.id.layout_mine:
                showFragment(3);
                break;
            case R.id.iv_main_publish:
                getMineInfo();
                break;
        }
    }

    // 获取信息
    public void getMineInfo() {
        // On first use only the tip dialog shows, and the flag is cleared when its item callback
        // fires, so the draft check and publish flow start on a later tap.
        if (SharedPreferenceUtilsLib.getSharedPreferences("isFirstOpenApp", true, this)) {
            TipDialog.showDialog(getSupportFragmentManager(), 0, new TipDialog.GetInterface() {
                @Override
                public void item() {
                    SharedPreferenceUtilsLib.setSharedPreferences("isFirstOpenApp", false, MainActivity.this);
                }
            });
        } else {
            showLoading();
            HttpService.getInstance().getDraftCount(TAG, new HttpCallback2<DraftCountPoJo>() {
                @Override
                public void onSuccess(final DraftCountPoJo response) {
                    // Example: a null response or a draftCount of 0 opens a new post directly. A
                    // draftCount of 2 shows a dialog offering a new post or the draft list with
                    // that count.
                    if (response == null || response.draftCount == 0) {
                        PublishActivity.runActivity(MainActivity.this, "");
                    } else {
                        ToAddPublishDialog.showDialog(getSupportFragmentManager(), response.draftCount, new ToAddPublishDialog.GetInterface() {
                            @Override
                            public void item1() {
                                PublishActivity.runActivity(MainActivity.this, "");
                            }

                            @Override
                            public void item2() {
                                DraftListActivity.runActivity(MainActivity.this, response.draftCount);
                            }
                        });
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // Not-logged-in and invalid-token failures stop here; any other failure still
                    // opens a new publish screen.
                    if (BaseHttpResponse.CODE_NOT_LOGIN == code || BaseHttpResponse.CODE_TOKEN_INVALID == code) {
                        return;
                    }
                    PublishActivity.runActivity(MainActivity.this, "");
                }

                @Override
                public void onComplete() {
                    // Hides the loading shown just before the request was sent.
                    hideLoading();
                }
            });
        }
    }

    /**
     *  双击退出
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: exitTime starts at 0, so the first press always shows the toast. A press at
            // t followed by one at t+1500 gives 1500, which is not above 2000, so the second press
            // goes to super and leaves. A second press at t+2500 shows the toast again and
            // restarts the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShortToast(this, "再按一次退出");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventBus(EventBusItem item) {
        super.onEventBus(item);
        if (item == null) {
            return;
        }
        // Not-logged-in and invalid-token events open phone login, and EVENT_JUMP_SCHOOL_VIDEO
        // switches to tab 2.
        if (item.getEventType() == BaseHttpResponse.CODE_NOT_LOGIN || BaseHttpResponse.CODE_TOKEN_INVALID == item.getEventType()) {
            LoginPhoneActivity.runActivity(this);
        } else if (item.getEventType() == EventConstant.EVENT_JUMP_SCHOOL_VIDEO) {
            showFragment(2);
        }
    }

    /**
     * On O and newer without install permission, it requests REQUEST_INSTALL_PACKAGES. A grant
     * installs at once; a denial opens this package's unknown-sources settings screen and waits
     * for onActivityResult. Older versions install directly.
     */
    public void installApk() {
        final String apkFileSavePath = getExternalCacheDir() + "/update.apk";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                new RxPermissions(this)
                        .request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                Log.e(TAG, "{accept}granted=" + aBoolean);
                                if (aBoolean) { // true
                                    InstallUtil.installApk(MainActivity.this, apkFileSavePath);
                                } else { // false
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                            Uri.parse("package:" + getPackageName()));
                                    startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, "{accept}");
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                Log.e(TAG, "{run}");
                            }
                        });
            } else {
                InstallUtil.installApk(MainActivity.this, apkFileSavePath);
            }
        } else {
            InstallUtil.installApk(MainActivity.this, apkFileSavePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from that screen retries. installApk checks the permission again, so if
        // it is still missing the request runs once more.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP
                && Activity.RESULT_OK == resultCode) {
            installApk();
        }
    }

    /**
     * The dialog is created lazily and reused until dismissDownloadDialog drops it.
     */
    private void showDownloadLoading() {
        if (mDownloadDialog == null) {
            mDownloadDialog = new LoadingDialog(this, R.style.common_loading_gray_dialog);
            mDownloadDialog.setWhiteMessage("下载中...");
        }
        mDownloadDialog.show();
    }

    private void dismissDownloadDialog() {
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the next
        // showDownloadLoading builds a fresh dialog.
        mDownloadDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Closes any open download dialog before the window goes away, and clears the static
        // instance.
        dismissDownloadDialog();
        instance = null;
        super.onDestroy();
    }
}
