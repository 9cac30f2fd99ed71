/*
 * Offers a connectivity check handed straight to NetUtil and a blocking image download.
 * getBitmpFromUrl opens a new HttpURLConnection for each call and returns null for a non-200
 * status or any exception. Its finally block closes the stream and disconnects, doing each only
 * when that part was opened. Because it blocks on the network, it cannot run on the main thread.
 */
package com.example.xutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lanmetec.zt.utils.NetUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络工具: 网络是否可用、下载图片
 */
public class NetworkUtil {

	private static final String TAG = NetworkUtil.class.getSimpleName();

	public static boolean isAvailableNetwork(Context context) {
		return NetUtil.isConnnected(context);
	}

	/**
	 * 下载图片，失败时返回null
	 */
	public static Bitmap getBitmpFromUrl(String imageUrl) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			conn.setConnectTimeout(15 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setDoInput(true);
			conn.connect();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			in = conn.getInputStream();
			// decodeStream also returns null when the bytes are not an image.
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			Log.d(TAG, "getBitmpFromUrl " + imageUrl + ": " + e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// ignore
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
