/*
 * Wraps a Context to read this app's version from PackageManager and to start the system installer
 * or uninstaller through intents; both version getters share one lookup that returns null on
 * failure, and each getter turns that null into a default.
 */
package com.lanmetec.zt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;

/**
 * 应用包工具: 版本信息、安装、卸载
 */
public class PackageUtil {

	private Context context;

	public PackageUtil(Context context) {
		this.context = context;
	}

	private PackageInfo getPackageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.e("PackageUtil: " + e);
			return null;
		}
	}

	/**
	 * @return 版本名称(versionName)
	 */
	public String getVersion() {
		PackageInfo info = getPackageInfo();
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * @return 版本号(versionCode)
	 */
	public int getVersionCode() {
		PackageInfo info = getPackageInfo();
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * 安装apk
	 */
	public void installApp(String apkPath) {
		File file = new File(apkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Starting an activity from a Context that is not an Activity requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From Android N on, a file URI handed to another app throws, so the file goes through
			// a FileProvider whose authority must match the one declared for it; the read grant
			// lets the installer open it.
			Uri contentUri = FileProvider.getUriForFile(context, "android.support.v4.provider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		context.startActivity(intent);
	}

	/**
	 * 卸载应用
	 */
	public void unInstallApp(String packageName) {
		// The "package:" URI tells ACTION_DELETE which app to remove, and the system asks the user
		// to confirm.
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 应用是否已安装
	 */
	public boolean isInstallApp(String packageName) {
		if (packageName == null || packageName.length() == 0) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
