/*
 * Fetches the city list. The method takes no caller arguments, so only the channel code and staff
 * id are posted through QryCityListAPI with the stored cookies. On success the client's cookies
 * are saved back and the result is returned as a CityListEntity. A false result or any exception
 * returns null without logging.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryCityListAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.getcitylist.CityListEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 
 * @describe 获取城市列表
 */
@SuppressWarnings("all")
public class QryCityListService extends BaseService {
	
	public QryCityListService(Context context) {
		super(context);
	}
	
	public CityListEntity getCityList() {
		List<NameValuePair> NameValuePair = new ArrayList<NameValuePair>();
		NameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		NameValuePair.add(getValue(staffid, STAFFID)); 
		BaseAPI api = new QryCityListAPI(context, NameValuePair);
		api.setCookies(getCookies());
		LogUtils.d("-----QryCityListService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				// Cookies are saved before the cast, so they persist even if the cast fails and
				// null is returned.
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				CityListEntity entity = (CityListEntity) api.getHandleResult();
				return entity;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
}
