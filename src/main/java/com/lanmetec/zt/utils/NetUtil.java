/*
 * Network helpers: one checks the active connection through ConnectivityManager, and the other
 * sends a blocking form POST with its own short-lived HTTP client, logging any failure and
 * returning null.
 */
package com.lanmetec.zt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 网络工具类
 */
public class NetUtil {

	/**
	 * 判断网络是否连接
	 */
	public static boolean isConnnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, which counts as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * POST表单请求(UTF-8)，返回响应内容；HTTP状态不是200或请求失败时返回null
	 */
	public static String getResponseForPost(String url, List<NameValuePair> params) {
		// Each call makes its own client, and the finally block shuts its connection manager down
		// whatever the outcome, so nothing is reused between calls.
		DefaultHttpClient client = new DefaultHttpClient();
		// Waits at most 15 s to connect and 30 s between reads before the call fails and returns
		// null.
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 15 * 1000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 30 * 1000);
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(post);
			// Only status 200 yields a body; any other code is logged and the method falls through
			// to null.
			if (response.getStatusLine().getStatusCode() == 200) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			LogUtils.e("NetUtil " + url + " status " + response.getStatusLine().getStatusCode());
		} catch (Exception e) {
			LogUtils.e("NetUtil " + url + " failed: " + e);
		} finally {
			client.getConnectionManager().shutdown();
		}
		return null;
	}
}
