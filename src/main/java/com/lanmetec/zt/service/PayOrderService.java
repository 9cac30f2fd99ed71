/*
 * Submits a payment request for an order code. orderCode, the channel code and the staff id are
 * posted through PayOrderAPI with the stored cookies. On success the client's cookies are saved
 * back and the handled result is returned as a String. Any failure, including an exception or a
 * non-String result, returns only null and logs nothing.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.PayOrderAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 提交支付请求
 */
@SuppressWarnings("all")
public class PayOrderService extends BaseService {
	
	public PayOrderService(Context context) {
		super(context);
	}
	
	public String submitinfo(String orderCode) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(getValue("orderCode", orderCode));
		nameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		nameValuePair.add(getValue(staffid, STAFFID));
		BaseAPI api = new PayOrderAPI(context, nameValuePair, orderCode);
		api.setCookies(getCookies());
		LogUtils.d("-----PayOrderService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				String stringResult = (String) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			// The exception is swallowed, so callers cannot tell a thrown error from a post that
			// reported failure.
			return null;
		}
		return null;
	}
	
}
