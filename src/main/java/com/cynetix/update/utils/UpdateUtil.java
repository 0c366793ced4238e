/*
 * Runs an in-app upgrade from an UpdateBean. It shows a prompt with version, size and change list,
 * downloads the APK into the external cache with a progress dialog, then hands the file to
 * InstallUtil; opening the download URL in a browser is the manual fallback. The constructor
 * builds both dialogs, and updateApk shows the prompt. Its positive button checks the network and
 * calls downloadApk, whose listener posts every callback to the main looper to update the progress
 * dialog. mFile is shared state: downloadApk points it at the target APK, and installApk reads it
 * and downloads again if the file is missing.
 */
package com.cynetix.update.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.R;
import com.seldera.huafou.utils.InstallUtil;
import com.cynetix.baselib.util.NetWorkUtil;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.update.bean.UpdateBean;

import java.io.File;

/**
 * @Package: com.cynetix.update.utils
 * @ClassName: UpdateUtil
 * @Function: 自定义升级
 */

public class UpdateUtil {

    private UpdateBean mBean;
    private Context mContext;
    /**
     * Download dialog whose inflated view holds the progress area plus install, manual-update and
     * cancel controls, shown or hidden per download state.
     */
    private AlertDialog mProgressDialog;
    private AlertDialog mUpdateDialog;
    /**
     * First the download folder, then replaced by the APK path inside it; installApk relies on the
     * second value.
     */
    private File mFile;

    /**
     * 构造函数
     * @param context
     * @param bean
     */
    public UpdateUtil(@NonNull Context context, @NonNull UpdateBean bean) {
        mContext = context;
        mBean = bean;

        // 配置AlertDialog参数
        switch (mBean.getForceUpdate()) {
            // Returns before any dialog is built, so both dialogs stay null and updateApk shows
            // nothing.
            case -1: // 跳过
                mUpdateDialog = null;
                return;
            case 0: // 可选可跳过
                // Positive and neutral buttons get null listeners here; real listeners are set in
                // showUpdateDialog after show(), which keeps the prompt open on click instead of
                // auto-dismissing.
                mUpdateDialog = new AlertDialog
                        .Builder(mContext)
                        .setPositiveButton("立即更新", null)
                        .setNegativeButton("下次再说", new DialogInterface.OnClickListener() { // 在任何情况下都可以点击
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The "next time" button closes the prompt and lets the bean's
                                // listener react, for example to record the skip.
                                if (mBean != null) {
                                    if (mBean.getOnNextTimeListener() != null) {
                                        mBean.getOnNextTimeListener().onNext(mContext);
                                    }
                                }
                            }
                        })
                        .setNeutralButton("手动更新", null) // 在任何情况下都可以点击
                        .create();
                break;
            case 1: // 强制性升级，让用户(不能取消，可以手动更新)
                // No negative button and, below, non-cancelable, so the user can only update now
                // or open the URL manually.
                mUpdateDialog = new AlertDialog
                        .Builder(mContext)
                        .setPositiveButton("立即更新", null)
                        .setNeutralButton("手动更新", null)
                        .create();
                break;
        }

        /* 公有代码块 */
        mUpdateDialog.setTitle(mContext.getResources().getString(R.string.common_version_title));
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.setCanceledOnTouchOutside(false);

        // Converts dp to pixels: at density 2.0 the text is capped at 500px high with 50px side
        // and 30px top padding.
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(mContext);
        // The movement method lets a long change list scroll inside the height cap.
        tv.setMovementMethod(new ScrollingMovementMethod());
        tv.setVerticalScrollBarEnabled(true);
        tv.setTextSize(14);
        tv.setMaxHeight((int) (density * 250));
        mUpdateDialog.setView(tv, (int) (25 * density), (int) (15 * density), (int) (25 * density), 0);
        StringBuilder b = new StringBuilder();
        if (!TextUtils.isEmpty(mBean.getSize())) {
            b.append("新版本大小：").append(mBean.getSize());
        }
        // Example: version "2.0", size "12M" and one message "a" produce the version line, the
        // size line, a blank line, the header and "• a"; without a size, the version line is
        // followed directly by blank lines.
        b.append("\n\n更新内容\n");
        for (String msg : mBean.getUpdateMsg()) {
            b.append("• ").append(msg).append("\n");
        }
        b = new StringBuilder(String.format("最新版本：%1$s\n%2$s", mBean.getVersion(), b.toString()));
        tv.setText(b.toString());

        // Built once and reused for every download attempt.
        mProgressDialog = new AlertDialog.Builder(mContext).create();
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("下载中...");
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null);
        // Install button, revealed after a successful download, retries installation of mFile.
        v.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installApk();
            }
        });
        v.findViewById(R.id.tv_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customUpdate();
            }
        });
        // Cancel button, revealed after a failed download, brings back the prompt so the user can
        // retry or update manually.
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateDialog();
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
        mProgressDialog.setView(v);
    }

    /**
     * 跳转浏览器手动更新
     */
    private void customUpdate() {
        // resolveActivity guards against devices with no app for the URL, which would otherwise
        // make startActivity throw.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mBean.getUrl()));
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            if (!(mContext instanceof Activity)) {
                // Starting an activity from a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } else {
            ToastUtil.showShortToast(mContext, "请先下载一个浏览器");
        }
    }


    /**
     * 弹出升级提示框
     */
    private void showUpdateDialog() {
        // Buttons only exist after show(), so listeners are attached afterwards on every call.
        if (mUpdateDialog != null) {
            mUpdateDialog.show();

            mUpdateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 网络检测
                    if (NetWorkUtil.haveAvailableNetWork(mContext)) {
                        // The Wi-Fi check only shows a notice; the download starts on any
                        // available network.
                        if (NetWorkUtil.getNetworkStatus(mContext) == NetWorkUtil.NETWORK_WIFI) {
                            ToastUtil.showShortToast(mContext, "您当前正在使用无线网络下载");
                        }
                        downloadApk();
                        mUpdateDialog.dismiss();
                    } else {
                        ToastUtil.showShortToast(mContext, "当前无网络，请检查您的网络连接！");
                    }
                }
            });
            mUpdateDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customUpdate();
                }
            });
        }
    }

    /**
     * 更新
     */
    public void updateApk() {
        showUpdateDialog();
    }

    /**
     * 下载应用
     */
    private void downloadApk() {
        // Fixed folder under the external cache; the recursive delete below clears earlier
        // downloads first.
        mFile = new File(mContext.getExternalCacheDir() + "/szss_app/");
        // 1、删除原程序所有文件
        deleteFile(mFile);
        // 2、创建空文件夹
        if (!mFile.exists()) {
            // deleteFile removes files but leaves directories, so the folder usually already
            // exists and mkdirs is skipped.
            mFile.mkdirs();
        }

        // 3、在特定文件夹内下载apk
        if (!TextUtils.isEmpty(mBean.getUrl())){
            mFile  = new File(mFile.getAbsolutePath(), getNameFromUrl(mBean.getUrl()));
        }else {
            // On an empty URL the prompt is reopened so the user is not left without a dialog.
            showUpdateDialog();
            ToastUtil.showShortToast(mContext, "更新链接不可为空！");
            return;
        }

        // Shown before findViewById, because the dialog's views are found only once its content
        // view is installed.
        if (mProgressDialog != null) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
            mProgressDialog.findViewById(R.id.ll_update).setVisibility(View.VISIBLE);
            mProgressDialog.findViewById(R.id.btn_update).setVisibility(View.GONE);
            mProgressDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }


        // Every callback posts to the main looper before touching views, so the UI code runs
        // correctly whatever thread DownloadUtil calls from.
        DownloadUtil.getInstance().download(mBean.getUrl(), mFile, new DownloadUtil.OnDownloadListener() {
            // Looked up once when the listener is created, after the dialog was shown above.
            ProgressBar pb = (ProgressBar) mProgressDialog.findViewById(R.id.pb_progress);
            TextView tv = (TextView) mProgressDialog.findViewById(R.id.tv_progress);

            @Override
            public void onDownloadSuccess() {
                // 4、下载完成后，开始安装apk
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null) {
                            if (!mProgressDialog.isShowing()) {
                                mProgressDialog.show();
                            }
                            // On success the progress area is hidden and the install button shown,
                            // so a failed or dismissed installer can be retried.
                            mProgressDialog.findViewById(R.id.ll_update).setVisibility(View.GONE);
                            mProgressDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                            mProgressDialog.findViewById(R.id.btn_update).setVisibility(View.VISIBLE);
                            pb.setProgress(0);
                            tv.setText("0%");
                            mProgressDialog.setTitle("下载完成");
                        }
                        ToastUtil.showShortToast(mContext, "下载完成,即将前往安装页面！");
                        installApk();
                    }
                });

            }

            @Override
            public void onDownloading(final int progress) {
                // The value goes to the bar and to the label as a percentage, e.g. 42 shows "42%".
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null) {
                            if (!mProgressDialog.isShowing()) {
                                mProgressDialog.show();
                            }
                            if (pb != null) {
                                pb.setProgress(progress);
                                tv.setText(progress + "%");
                            }
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailed(final String errorMsg) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showShortToast(mContext, "下载应用失败！");
                        } else {
                            ToastUtil.showShortToast(mContext, errorMsg);
                        }
                        if (mProgressDialog != null) {
                            if (!mProgressDialog.isShowing()) {
                                mProgressDialog.show();
                            }
                            mProgressDialog.setTitle("下载失败");
                            mProgressDialog.findViewById(R.id.ll_update).setVisibility(View.GONE);
                            // Only the cancel button is left, which returns to the update prompt.
                            mProgressDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                            mProgressDialog.findViewById(R.id.btn_update).setVisibility(View.GONE);
                            if (pb != null) {
                                pb.setProgress(0);
                                tv.setText("0%");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 安装apk
     */
    private void installApk() {
        // If the APK is missing, a new download starts and its success callback calls installApk
        // again.
        if (mFile != null && mFile.exists()) {
            try {
                InstallUtil.installApk(mContext, mFile.getPath());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(mContext, "安装失败,请尝试手动更新！");
            }
        } else {
            ToastUtil.showShortToast(mContext, "未找到安装程序，请重新下载！");
            downloadApk();
        }
    }


    /* 删除下载的apk */
    private void deleteFile(File mFile) {
        // Depth-first: files inside directories are deleted, but directories themselves are kept.
        if (mFile == null || !mFile.exists())
            return;
        if (mFile.isDirectory()) {
            File[] files = mFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                this.deleteFile(files[i]);
            }
        } else if (mFile.exists()) {
            mFile.delete();
        }
    }


    @NonNull
    private String getNameFromUrl(@NonNull String url) {
        // The name depends only on the URL, so repeated downloads of one URL reuse the same file
        // name.
        return MD5Util.MD5(url) + ".apk";
    }

    /**
     * Called by the optional-update "next time" button with the dialog's context.
     */
    public interface OnNextTimeListener {
        void onNext(Context context);
    }

}
