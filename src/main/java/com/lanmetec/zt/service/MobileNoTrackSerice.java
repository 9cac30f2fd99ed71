/*
 * Looks up tracking information for one phone number. fxphone, the channel code and the staff id
 * are posted through MobileNoTrackAPI with the stored cookies. On success the client's cookies are
 * saved back and the result is returned as a MobileNoTrackEntity. A false post result or any
 * exception gives null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.MobileNoTrackAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.qresharingphoneaddress.MobileNoTrackEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 
 * @describe 号码跟踪
 */
@SuppressWarnings("all")
public class MobileNoTrackSerice extends BaseService {
	
	public MobileNoTrackSerice(Context context) {
		super(context);
	}
	
	public MobileNoTrackEntity submitinfo(String fxphone) {
		List<NameValuePair> NameValuePair = new ArrayList<NameValuePair>();
		NameValuePair.add(getValue("fxphone", fxphone));
		NameValuePair.add(getValue(channelCode, CHANNELCODE)); 
		NameValuePair.add(getValue(staffid, STAFFID)); 		
		BaseAPI api = new MobileNoTrackAPI(context, NameValuePair, fxphone);
		api.setCookies(getCookies());
		LogUtils.d("-----MobileNoTrackSerice-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				// Cookies are stored before the result is cast, so they are kept even when the
				// cast then fails and the method returns null.
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				MobileNoTrackEntity stringResult = (MobileNoTrackEntity) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
}
