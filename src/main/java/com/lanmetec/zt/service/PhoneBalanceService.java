/*
 * Queries the balance of a phone number. phoneNumber, the channel code and the staff id are posted
 * through PhoneBalanceAPI with the stored cookies. On success the client's cookies are saved back
 * and the handled result is returned as a String. A failure or any exception gives null without
 * logging.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.PhoneBalanceAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

@SuppressWarnings("all")
public class PhoneBalanceService extends BaseService {
	
	public PhoneBalanceService(Context context) {
		super(context);
	}
	
	public String submitinfo(String phoneNumber) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(getValue("phoneNumber", phoneNumber));
		nameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		nameValuePair.add(getValue(staffid, STAFFID));
		BaseAPI api = new PhoneBalanceAPI(context, nameValuePair, phoneNumber);
		api.setCookies(getCookies());
		// mUser is dereferenced outside the try, so a null user makes this throw instead of
		// returning null.
		LogUtils.d("-----PhoneBalanceService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				String stringResult = (String) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
}
