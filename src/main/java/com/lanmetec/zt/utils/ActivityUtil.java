/*
 * Static helpers for screens: regex input checks, weak-password detection, and formatting of
 * numbers, times, traffic and file sizes. They also look up the local IP address, copy files, and
 * pick photos from the camera or the album. The camera and album pickers start activities from a
 * fragment with request codes 200 and 100. Their results then go through savePathOfPhoto or
 * getImagePathOfAlbum, which share copy and close for stream work.
 */
package com.lanmetec.zt.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.PasswordManagerActivity;
import com.lanmetec.zt.constant.LanmeTecConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * 界面常用工具: 输入校验、格式化、拍照/相册选图
 */
public class ActivityUtil {

	/** 相册选图请求码 */
	private static final int REQUEST_ALBUM = 100;
	/** 拍照请求码 */
	private static final int REQUEST_CAMERA = 200;

	/**
	 * This authority is passed to FileProvider.getUriForFile, which throws unless a provider with
	 * a matching authority is declared for the app.
	 */
	private static final String FILE_PROVIDER = "android.support.v4.provider";

	/**
	 * 手机号码(11位，1开头)
	 */
	public static boolean isTel(String str) {
		// Eleven digits, starting with 1 and a second digit from 3 to 9; for example, 13800000000
		// passes and 12800000000 fails.
		return str != null && str.matches("^1[3-9][0-9]{9}$");
	}

	/**
	 * 固定电话(区号可带横线，分机号可选)
	 */
	public static boolean isPhoneNumber(String str) {
		// An optional area code (0 plus 2 or 3 digits, then an optional hyphen), a 7 or 8 digit
		// local number not starting with 0, then an optional hyphen and a 1 to 6 digit extension.
		return str != null && str.matches("^(0[0-9]{2,3}-?)?[1-9][0-9]{6,7}(-[0-9]{1,6})?$");
	}

	public static boolean isEmail(String str) {
		return str != null
				&& str.matches("^[a-zA-Z0-9_.+\\-]+@[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)*\\.[a-zA-Z]{2,}$");
	}

	public static boolean isaEmail(String str) {
		// Gives the same result as isEmail for every input.
		return isEmail(str);
	}

	/**
	 * 是否纯数字
	 */
	public static boolean isNumeric(String str) {
		// An empty string fails because + needs at least one digit; no sign or decimal point is
		// allowed.
		return str != null && str.matches("[0-9]+");
	}

	/**
	 * 数字与字母组合
	 */
	public static boolean personIdValidations(String text) {
		return PasswordManagerActivity.personIdValidation(text);
	}

	/**
	 * 密码是否为手机号码中连续的几位
	 */
	public static boolean indexOfString(String password, String phoneNumber) {
		// True when the whole password appears as a run inside the phone number, for example
		// 138000 inside 13800000000; a null for either gives false.
		return password != null && phoneNumber != null && phoneNumber.contains(password);
	}

	/**
	 * 简单重复的密码，如 111111、121212、123123
	 */
	public static boolean youaihua(String password) {
		if (TextUtils.isEmpty(password)) {
			return false;
		}
		// Tries repeating units of 1, 2 and 3 characters; a unit counts only if it divides the
		// length and the password is longer than it. For example, 121212 with unit 2 has length 6,
		// and each character equals the one two places back, so the result is true.
		for (int unit = 1; unit <= 3; unit++) {
			if (password.length() % unit != 0 || password.length() == unit) {
				continue;
			}
			boolean repeat = true;
			// Comparing each character with the one a unit earlier proves the whole string is
			// copies of its first unit.
			for (int i = unit; i < password.length(); i++) {
				if (password.charAt(i) != password.charAt(i - unit)) {
					repeat = false;
					break;
				}
			}
			if (repeat) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 连续的密码，如 123456、654321
	 */
	public static boolean youaihua1(String password) {
		// Fewer than two characters cannot form a run.
		if (password == null || password.length() < 2) {
			return false;
		}
		// The first two characters fix the step, which must be +1 or -1. For example, 654321 gives
		// -1 and every later pair also differs by -1, so the result is true; 135 fails at once
		// with step 2.
		int step = password.charAt(1) - password.charAt(0);
		if (step != 1 && step != -1) {
			return false;
		}
		for (int i = 2; i < password.length(); i++) {
			if (password.charAt(i) - password.charAt(i - 1) != step) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断金额: 3 为空，1 为合法数字，2 为无法解析
	 */
	public static int isParseDouble(String str) {
		// Codes: 3 for null or empty, 1 when Double parses the text, 2 otherwise.
		// Double.parseDouble also accepts forms such as 1e3 and NaN, so those return 1.
		if (TextUtils.isEmpty(str)) {
			return 3;
		}
		try {
			Double.parseDouble(str);
			return 1;
		} catch (NumberFormatException e) {
			return 2;
		}
	}

	/**
	 * 去掉空格、制表符、回车、换行
	 */
	public static String replaceBlank(String str) {
		if (str == null) {
			return "";
		}
		// \s already covers tab, carriage return and line feed, so every whitespace character is
		// removed; null gives an empty string.
		return str.replaceAll("\\s*|\t|\r|\n", "");
	}

	public static boolean isNetworkAvailable(Context context) {
		return NetUtil.isConnnected(context);
	}

	/**
	 * 按格式取当前时间
	 */
	public static String getFormatTime(String pattern) {
		// A new SimpleDateFormat is created on each call, so no formatter state is shared between
		// threads.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/**
	 * 秒数转为 x小时x分x秒
	 */
	public static String formatSecond(String second) {
		if (TextUtils.isEmpty(second)) {
			return "";
		}
		long total;
		try {
			// The cast cuts any fraction toward zero; text that cannot be parsed comes back
			// unchanged.
			total = (long) Double.parseDouble(second.trim());
		} catch (NumberFormatException e) {
			return second;
		}
		// For example, 3725 gives h=1, m=2, s=5, shown as 1小时2分5秒; 125 gives 2分5秒, and 45 gives
		// 45秒.
		long h = total / 3600;
		long m = total % 3600 / 60;
		long s = total % 60;
		if (h > 0) {
			return h + "小时" + m + "分" + s + "秒";
		} else if (m > 0) {
			return m + "分" + s + "秒";
		}
		return s + "秒";
	}

	/**
	 * 流量(KB)转为带单位的文字
	 */
	public static String getTraffic(String kb) {
		if (TextUtils.isEmpty(kb)) {
			return "";
		}
		double value;
		try {
			value = Double.parseDouble(kb.trim());
		} catch (NumberFormatException e) {
			return kb;
		}
		DecimalFormat df = new DecimalFormat("0.00");
		// Thresholds in KB: 512 shows 512.00KB, 2048 shows 2.00MB, and 1048576 shows 1.00GB.
		if (value < 1024) {
			return df.format(value) + "KB";
		} else if (value < 1024 * 1024) {
			return df.format(value / 1024) + "MB";
		}
		return df.format(value / 1024 / 1024) + "GB";
	}

	/**
	 * 流量(KB)转为MB数值(不带单位)
	 */
	public static String getTrafficMB(String kb) {
		if (TextUtils.isEmpty(kb)) {
			return "";
		}
		try {
			// Always divides by 1024 and keeps two decimals: 1536 gives 1.50; text that cannot be
			// parsed is returned as is.
			return new DecimalFormat("0.00").format(Double.parseDouble(kb.trim()) / 1024);
		} catch (NumberFormatException e) {
			return kb;
		}
	}

	/**
	 * 日期取到月 yyyy-MM
	 */
	public static String splitDate(String date) {
		if (date == null) {
			return "";
		}
		// Drops every non-digit, so separated and compact forms both work; the first six digits
		// become the year and month, and fewer digits return the input as is.
		String digits = date.replaceAll("[^0-9]", "");
		if (digits.length() >= 6) {
			return digits.substring(0, 4) + "-" + digits.substring(4, 6);
		}
		return date;
	}

	/**
	 * 日期取到日 yyyy-MM-dd
	 */
	public static String splitDate2(String date) {
		if (date == null) {
			return "";
		}
		String digits = date.replaceAll("[^0-9]", "");
		// Needs eight digits for the year, month and day; fewer digits return the input unchanged.
		if (digits.length() >= 8) {
			return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
		}
		return date;
	}

	/**
	 * 本机IP地址(IPv4)，取不到时返回空串
	 */
	public static String getPsdnIp() {
		try {
			// Returns the first non-loopback IPv4 address in interface order, so with several
			// networks the result depends on that order.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// Any exception, including no interfaces being found, is logged and falls through to
			// the empty string.
			LogUtils.e("getPsdnIp: " + e);
		}
		return "";
	}

	/**
	 * 文件大小(字节)，文件不存在时为0
	 */
	public static long getFileSizes(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		return file.length();
	}

	/**
	 * 文件大小转为 B/KB/MB/GB
	 */
	public static String formetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("#0.00");
		// Below 1024, whole bytes are printed with no decimals; for example, 1536 gives 1.50KB and
		// 5242880 gives 5.00MB.
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / 1024.0 / 1024) + "MB";
		}
		return df.format(size / 1024.0 / 1024 / 1024) + "GB";
	}

	public static void copyFile(File source, File target) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(source);
			// If the output cannot be opened, the finally block still closes the input that is
			// already open.
			out = new FileOutputStream(target);
			copy(in, out);
		} catch (IOException e) {
			LogUtils.e("copyFile " + source + " -> " + target + ": " + e);
		} finally {
			// close ignores null, so a stream that failed to open leaves nothing to release.
			close(in);
			close(out);
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		// Copies in 8 KB chunks until read returns -1 at the end of the stream.
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		out.flush();
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			// Close errors are swallowed so that the second stream still gets closed.
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	/**
	 * 打开相册选择图片，结果回到fragment的onActivityResult(请求码100)
	 */
	public static void openAlbum(Context context, Fragment fragment) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		try {
			// When no app can handle the pick, the error is only logged and nothing else happens.
			fragment.startActivityForResult(intent, REQUEST_ALBUM);
		} catch (ActivityNotFoundException e) {
			LogUtils.e("openAlbum: " + e);
		}
	}

	/**
	 * 调用相机拍照，结果回到fragment的onActivityResult(请求码200)
	 *
	 * @return 照片保存的路径
	 */
	public static String getImageFromCamera(Context context, Fragment fragment) {
		// The app's own pictures folder; this is null when external storage is unavailable, and
		// then the constant path is used instead.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = new File(LanmeTecConstant.LANMETEC_PATH + LanmeTecConstant.LANMETEC_ORDERS);
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Names the file after the current time to the second: IMG_ plus 14 digits plus .jpg.
		File file = new File(dir, "IMG_" + getFormatTime("yyyyMMddHHmmss") + ".jpg");
		Uri uri;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		try {
			fragment.startActivityForResult(intent, REQUEST_CAMERA);
		} catch (ActivityNotFoundException e) {
			LogUtils.e("getImageFromCamera: " + e);
		}
		// Returns the planned path even when no camera app started; savePathOfPhoto later tells
		// whether a photo was written.
		return file.getAbsolutePath();
	}

	/**
	 * 拍照得到的照片文件; 没有拍照(文件不存在或为空)时返回null
	 */
	public static File savePathOfPhoto(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		File file = new File(path);
		// A zero-length file is treated like a missing one.
		if (!file.exists() || file.length() == 0) {
			return null;
		}
		return file;
	}

	/**
	 * 相册返回的图片文件。取不到文件路径时(content://)把图片复制到缓存目录
	 */
	public static File getImagePathOfAlbum(Context context, Intent data) {
		Uri uri = data == null ? null : data.getData();
		if (uri == null) {
			return null;
		}
		// A file scheme Uri already holds a path, so no query is needed.
		if ("file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		String path = null;
		Cursor cursor = null;
		try {
			// Asks the media store for the DATA column; when this gives no usable path, the code
			// falls back to copying the stream below.
			cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
		} catch (Exception e) {
			LogUtils.e("getImagePathOfAlbum: " + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		if (path != null) {
			File file = new File(path);
			// A readable path is returned directly; otherwise the stream is copied into the cache
			// directory.
			if (file.canRead()) {
				return file;
			}
		}
		// The cache copy is named like the camera files: IMG_ plus a timestamp to the second.
		File target = new File(context.getCacheDir(), "IMG_" + getFormatTime("yyyyMMddHHmmss") + ".jpg");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			// A provider may give no stream; the result is then null and no target file is
			// created.
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(target);
			copy(in, out);
			return target;
		} catch (IOException e) {
			LogUtils.e("getImagePathOfAlbum: " + e);
			return null;
		} finally {
			close(in);
			close(out);
		}
	}
}
