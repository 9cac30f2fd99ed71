/*
 * Base for services: builds request parameter pairs and keeps the cookies of the last request in
 * one static list shared by every instance. Later requests can then send the login session.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 业务请求基类: 组装参数，并保存登录后服务器返回的cookie供之后的请求使用
 */
public class BaseService {

	/** 渠道编码参数名 */
	public static String channelCode = "channelCode";
	/** 渠道编码 */
	public static String CHANNELCODE = "ZT_APP";
	/** 员工编码参数名 */
	public static String staffid = "staffId";
	/** 员工编码 */
	public static String STAFFID = "ZT_APP_ANDROID";

	/** 会话cookie(整个进程共用) */
	private static List<Cookie> sCookies;

	protected Context context;

	public BaseService(Context context) {
		this.context = context;
	}

	protected NameValuePair getValue(String key, String value) {
		return new BasicNameValuePair(key, value);
	}

	protected List<Cookie> getCookies() {
		return sCookies;
	}

	/**
	 * 保存本次请求后客户端中的cookie(包含登录返回的会话cookie)
	 */
	protected void setCookies(DefaultHttpClient httpClient, boolean loginStatus, String userName) {
		if (httpClient == null) {
			return;
		}
		// Locking on the class makes concurrent saves replace the shared list one at a time; the
		// ArrayList copy is separate from the client's own cookie store.
		synchronized (BaseService.class) {
			sCookies = new ArrayList<Cookie>(httpClient.getCookieStore().getCookies());
		}
		// loginStatus and userName appear only in this log line.
		LogUtils.d("BaseService cookies(" + loginStatus + "," + userName + "): " + sCookies);
	}

}
