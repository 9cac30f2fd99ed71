/*
 * Checks for a newer app version at launch and moves on to MainActivity. LanmeTecUtils runs the
 * check and reports back through the UpdataVerCallBack methods. When a newer version is reported,
 * a non-cancelable dialog offers update or exit. On no update, a data error or no network,
 * MainActivity opens after a 2-second delay. Updating downloads the APK through LanmeTecUtils with
 * a progress dialog, and on API 23 and above it asks for storage write permission first.
 */
package com.lanmetec.zt;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.checksoftversion.UpdateParams;
import com.lanmetec.zt.utils.PermissionHelper;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;

import java.io.File;

public class WelcomeActivity extends BaseNewActivity implements
		LanmeTecUtils.UpdataVerCallBack {

	/* 版本更新 */
	private ProgressBar progressBar;
	/**
	 * The same builder is used for the update dialog, and setDialogButton adds its buttons before
	 * create().
	 */
	private AlertDialog.Builder alert;
	private String info;
	private String apkName;
	private String apkUrl;
	private TextView updateMsg;
	private ProgressDialog progress;
	private String version;
	/**
	 * Holds the download handle that LanmeTecUtils passes back. It is only stored here.
	 */
	private HttpHandler<File> mHandler;

	@Override
	public void setupView() {
		progressBar = (ProgressBar) findViewById(R.id.welcome_progress);
		// Inflated once and used as the update dialog's body.
		updateMsg = (TextView) getLayoutInflater().inflate(
				R.layout.update_alert_layout, null);
		alert = new AlertDialog.Builder(context);
		progress = new ProgressDialog(context);
		progress.setTitle("软件下载");
		progress.setMessage("正在下载中...");
		progress.setCancelable(false);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	}

	@Override
	public WelcomeActivity setContent() {
		super.setContentView(R.layout.activity_welcome);
		return this;
	}

	@Override
	public void setModel() {
		LanmeTecUtils.updataAppVersion(context, progressBar, this);
	}

	/**
	 * 
	 * 版本检测(请求成功) 回调函数
	 * 
	 * @param info_str
	 * @param update
	 */
	@Override
	public void checkUpdata(boolean info_str, UpdateParams update) {
		LogUtils.d("=====" + update + "======");
		// Both a true flag and a non-null update are needed. Otherwise the app goes on to the main
		// screen.
		if (info_str && update != null) {
			StringBuilder builder = new StringBuilder();
			builder.append("发现最新版本:");

			version = update.getVesion().trim();
			builder.append(version + "\n");

			apkUrl = update.getSoftUrl().trim();

			info = update.getInfo().trim();
			// Release notes are separated by ";" and each note goes on its own line, so "a;b"
			// becomes "a\nb\n".
			String[] strings = info.split(";");
			for (int i = 0; i < strings.length; i++) {
				builder.append(strings[i] + "\n");
			}
			// File name is the soft name plus the version plus ".apk". For example, "zt" and "2.1"
			// give "zt2.1.apk".
			apkName = (update.getSoftName() + version + ".apk").trim();
			updateMsg.setText(builder);
			alert.setTitle("软件更新").setView(updateMsg).setCancelable(false);
			setDialogButton();
			alert.create().show();
		} else {
			intentMain(true);
		}
		progressBar.setVisibility(View.GONE);

	}

	public void setDialogButton() {
		alert.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Below API 23 the permission is granted at install time, so the download starts
				// directly.
				if (Build.VERSION.SDK_INT < 23) {
					toDownLoadApk();
				} else {
					downLoadPermission();
				}
			}
		}).setNegativeButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
				// Exit still opens MainActivity, without the delay.
				intentMain(false);
			}
		});

	}

	/**
	 * 
	 * 请求失败(数据异常)回调函数
	 */
	@Override
	public void requestError() {
		T.showLong(context, "数据异常");
		intentMain(true);
		progressBar.setVisibility(View.GONE);

	}

	/**
	 * 
	 * 请求失败(服务关闭/无网络)回调函数
	 */

	@Override
	public void doNotWork() {
		intentMain(true);
		progressBar.setVisibility(View.GONE);

	}

	/**
	 * When true, waits 2000 ms before opening MainActivity and finishing. When false, does both at
	 * once.
	 */
	private void intentMain(boolean isCurrent) {
		if (isCurrent) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					startActivity(new Intent(context, MainActivity.class));
					finish();
				}
			}, 2000);
		} else {
			startActivity(new Intent(context, MainActivity.class));
			finish();
		}
	}

	private void toDownLoadApk() {
		LanmeTecUtils.downLoadApk(context, apkUrl, apkName, progress,
				new LanmeTecUtils.DownLoadApkCallBack() {

					@Override
					public void downLoadApk(HttpHandler<File> handler) {
						mHandler = handler;
					}
				});
	}

	/**
	 * <p>
	 * 动态获取读写SD卡权限
	 */
	private void downLoadPermission() {
		// If granted, the download starts. If denied, a toast is shown and the app continues to
		// the main screen after the delay.
		PermissionHelper.runOnPermissionGranted(this,
				() -> toDownLoadApk(), () -> {
					Toast.makeText(this, "请务必开启权限,才能正常更新", Toast.LENGTH_SHORT)
							.show();
					intentMain(true);
				}, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results go to PermissionHelper, which holds the callbacks registered in
		// downLoadPermission.
		PermissionHelper.onRequestPermissionsResult(requestCode, permissions,
				grantResults);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
}
