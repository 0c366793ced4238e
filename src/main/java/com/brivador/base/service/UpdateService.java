/*
 * A started service downloads an APK through the system DownloadManager and then opens the package
 * installer for it. Each start reads the "path" URL and "appName" extras. If no download id is
 * stored in the default shared preferences, it enqueues a new download, stores the id and listens
 * for the completion broadcast. If an id is stored, it checks that download's status instead. The
 * stored id is the state shared between starts and the broadcast, and the file always lands at
 * brivador/<appName>.apk on external storage, which install() rebuilds.
 */
package com.brivador.base.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.brivador.base.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UpdateService extends Service {

	String mimeTypeFromExtension;
	/**
	 * Preferences key for the id of the current download; whether it exists decides, in onStart,
	 * between enqueueing anew and checking an earlier download.
	 */
	private static final String DL_ID = "downloadId";
	private DownloadManager downloadManager;
	/**
	 * Message codes used only by the deprecated runnable and handler below.
	 */
	private static final int DOWNLOAD_COMPLETE = 0;
	private static final int DOWNLOAD_FAIL = 1;

	private String path;
	private String appName = "";
	private int titleId = 0;


	/**
	 * Set to external storage/brivador and brivador/<appName>.apk when installing, the same place
	 * the download request writes to; both stay null if external storage was never mounted at
	 * install time.
	 */
	private File updateDir = null;
	private File updateFile = null;

	private NotificationManager updateNotificationManager = null;
	private Notification updateNotification = null;
	
	private Intent updateIntent = null;
	private PendingIntent updatePendingIntent = null;

	private Activity mActivity;
	
	private SharedPreferences prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() { //当第一次开启此服务时执行此方法
		super.onCreate();
	}

	/*
	 * 当每次通过startService()方法启动Service时都会被回调。
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		Log.i("tag", "onStart");
		// Without an intent there is no URL or name to use, so the start does nothing.
		if (intent == null) return;
		// Both branches below need downloadManager and prefs, so they are set first on every
		// start.
		downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		path = intent.getStringExtra("path");
		appName = intent.getStringExtra("appName");
		Log.i("tag", "path" + path);
		Log.i("tag", "appName" + appName);
		if (!prefs.contains(DL_ID)) {
			startDownload();
		} else {
			queryDownloadStatus(prefs.getLong(DL_ID, -1), true);
		}
	}

	private void startDownload() {
		Toast.makeText(getApplicationContext(), "正在为您下载...", android.widget.Toast.LENGTH_SHORT).show();
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
		// The file name is appName plus ".apk"; install() and the dialog rebuild this exact path,
		// so all three must change together.
		request.setDestinationInExternalPublicDir("brivador", appName+".apk");
		request.setTitle(appName);
		request.setDescription(appName+"APP");
		request.setNotificationVisibility(
				DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// MimeType指的是多用途互联网邮件扩展类型
		mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
		request.setMimeType(mimeTypeFromExtension);
		long id = downloadManager.enqueue(request);
		// commit writes the id synchronously, so a later onStart sees it and checks status rather
		// than downloading twice.
		prefs.edit().putLong(DL_ID, id).commit();
		// The receiver is registered only here, so a completion broadcast is handled only for
		// downloads started by this service instance.
		registerReceiver(receiver, intentFilter);
	}

	IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
	/**
	 * Passes the finished id with inConfirm false, or -1 when the broadcast carries no id.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.v("tag", "intent" + intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
			Log.i("tag", "action" + intent.getAction());
			queryDownloadStatus(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1), false);
		}
	};

	/**
	 * inConfirm is true when called from onStart for a stored id and false when called from the
	 * completion broadcast; it picks between asking the user and installing at once.
	 */
	private void queryDownloadStatus(long inDownloadID, boolean inConfirm) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(inDownloadID);
		Cursor c = downloadManager.query(query);
		if (c.moveToFirst()) {
			// On a successful download reached from onStart, the dialog is shown and DL_ID is
			// kept; from the broadcast, the installer opens and DL_ID is dropped so the next start
			// downloads afresh.
			int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			Log.i("tag", "status" + status);
			switch (status) {
				case DownloadManager.STATUS_PAUSED:
					Log.v("tag", "STATUS_PAUSED");
					Toast.makeText(getApplicationContext(), "您的下载被暂停", android.widget.Toast.LENGTH_SHORT).show();
					break;
				case DownloadManager.STATUS_PENDING:
					Log.v("tag", "STATUS_PENDING");
					break;
				case DownloadManager.STATUS_RUNNING:
					Log.v("tag", "STATUS_RUNNING");
					Toast.makeText(getApplicationContext(), "您的下载正在进行中", android.widget.Toast.LENGTH_SHORT).show();
					break;
				case DownloadManager.STATUS_SUCCESSFUL:
					Log.v("tag", "下载完成" + inDownloadID);
					if (inConfirm) {
						// 如果下载完成则提示马上安装
						showConfirmDialog(inDownloadID);
					} else {
						install();
						prefs.edit().remove(DL_ID).commit();
					}
					break;
				case DownloadManager.STATUS_FAILED:
					Log.v("tag", "STATUS_FAILED");
					clearDownloadHistory();
					break;
				// Any other status is treated like a failure: the download and stored id are
				// removed.
				default:
					clearDownloadHistory();
					break;
			}
		} else if (inConfirm) {
			// 如果之前下载过的东西找不到了，就清除历史后并开始下载
			clearDownloadHistory();
			startDownload();
		}
		c.close();
	}

	private void showConfirmDialog(final long inDownloadID) {
		// Built on the application context, which has no activity window, so the dialog's window
		// is given the system-alert type before showing.
		AlertDialog.Builder builder = new AlertDialog.Builder(getApplicationContext());
		builder.setTitle("您的下载已经完成");
		builder.setMessage("新版已经下载完成");
		builder.setNegativeButton("重新下载", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface inDialog, int inWhich) {
				clearDownloadHistory();
				startDownload();
				inDialog.dismiss();
			}
		});
		builder.setPositiveButton("安装新版", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface inDialog, int inWhich) {
				// Repeats install() but leaves DL_ID stored, so the next start finds the finished
				// download again and shows this dialog once more.
				Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
				if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
					updateDir = new File(Environment.getExternalStorageDirectory(), "brivador");   //外部存储下的下载目录
					Log.i("tag", "updateDir"+updateDir);
			        updateFile = new File(updateDir.getPath(), appName+".apk");
			    }
				Log.i("tag", "updateFile"+updateFile);
				if (updateFile != null) {
					Log.i("tag", "" + Uri.parse(updateFile.toString()).toString());
					intent.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				Log.v("tag", "安装新版" + inDownloadID);
				inDialog.dismiss();
			}
		});
		final Dialog dialog = builder.create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	private void clearDownloadHistory() {
		// With no stored id the default 0 is passed to remove.
		downloadManager.remove(prefs.getLong(DL_ID, 0));
		prefs.edit().remove(DL_ID).commit();
	}

	/* 定义一个下载路径转码 */
	public String encodeGB(String string) {
		// 转换中文编码
		String split[] = string.split("/");
		for (int i = 1; i < split.length; i++) {
			try {
				split[i] = URLEncoder.encode(split[i], "GB2312");  //java.net
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			split[0] = split[0] + "/" + split[i];
		}
		split[0] = split[0].replaceAll("\\+", "%20"); // 处理空格
		return split[0];
	}

	@Deprecated
	class updateRunnable implements Runnable {
		Message message;

		public updateRunnable() {
			// One message is taken at construction and sent once, as complete or as fail.
			message = updateHandler.obtainMessage();
		}

		@Override
		public void run() {
			message.what = DOWNLOAD_COMPLETE;
			/* 增加权限 <uses-permission
			 * android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses
			 * -permission>
			 * <uses-permission android:name="android.permission.MOUNT_UNMOUNT_FILESYSTEMS"></uses-permission>*/
			Log.d(getClass().getName(), "run - updateDir" + updateDir);
			Log.d(getClass().getName(), "run - updatefile" + updateFile);
			try {
				if (!updateDir.exists())
					updateDir.mkdirs();   //创建多个空目录
				if (!updateFile.exists())
					updateFile.createNewFile();  //创建新文件
				long downloadSize = downloadUpdateFile(path,
						updateFile);
				Log.d(getClass().getName(),
						"run - downloadSize: " + downloadSize);
				// An empty download sends no message, so the handler never runs.
				if (downloadSize > 0) {
					updateHandler.sendMessage(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = DOWNLOAD_FAIL;

				updateHandler.sendMessage(message);
			}
		}
	}

	@Deprecated
	public long downloadUpdateFile(String downloadUrl, File saveFile)
			throws Exception {
		// downloadCount holds the last notified percentage step, rising by 10 each time.
		int downloadCount = 0;
		long totalSize = 0;
		int updateTotalSize = 0;

		HttpURLConnection httpConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;

		try {
			URL url = new URL(path);  //--java.net
			httpConnection = (HttpURLConnection) url.openConnection();
			updateTotalSize = httpConnection.getContentLength(); //得到文件的大小
			Log.i(getClass().getName(),
					"downloadUpdateFile - updateTotalSize " + updateTotalSize
							+ "");
			is = httpConnection.getInputStream();
			fos = new FileOutputStream(saveFile); //保存的路径
			byte buffer[] = new byte[4096]; //缓冲区4096字节
			int readsize = 0;
			while ((readsize = is.read(buffer)) > 0) {
				fos.write(buffer, 0, readsize);
				totalSize += readsize;
				// 为了防止频繁的通知导致应用吃紧，百分比增加10才通知一次
				if ((downloadCount == 0)
						|| (int) (totalSize * 100 / updateTotalSize) - 10 > downloadCount) {
					downloadCount += 10;
					updateNotificationManager.notify(0, updateNotification);
				}
			}
		} finally {
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		// The total is the number of bytes written, which run() compares with zero.
		return totalSize;
	}

	private void install() {
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		// If storage is not mounted, updateFile keeps any earlier value, and the installer opens
		// only when it is non-null.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
			updateDir = new File(Environment.getExternalStorageDirectory(), "brivador");   //外部存储下的下载目录
			Log.i("tag", "updateDir"+updateDir);
	        updateFile = new File(updateDir.getPath(), appName+".apk");
	    }
		Log.i("tag", "updateFile"+updateFile);
		if (updateFile != null) {
			Log.i("tag", "" + Uri.parse(updateFile.toString()).toString());
			intent.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/* 创建一个Handler传递更新消息 */
	@Deprecated
	private Handler updateHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Complete opens the installer and stops the service; a failure leaves the service
			// running; any other code stops it.
			switch (msg.what) {
			case DOWNLOAD_COMPLETE:
				Uri uri = Uri.fromFile(updateFile);
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				updatePendingIntent = PendingIntent.getActivity(
						UpdateService.this, 0, viewIntent, 0);

				Intent installIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(installIntent);
				
				updateNotification.defaults = Notification.DEFAULT_SOUND;
				updateNotification.flags = Notification.FLAG_AUTO_CANCEL;
				updateNotification.contentView = new RemoteViews("", R.layout.activity_photoview);
				stopSelf();
				break;
			case DOWNLOAD_FAIL:
				break;
			default:
				stopSelf();
				break;
			}
		}
	};

}
