/*
 * Queries a user's balance. phoneNumber, the channel code and the staff id are posted through
 * QryBanlanceAPI with the stored cookies, and the result is returned as a QryBanlanceEntity. No
 * cookies are saved back afterwards. A false post result gives null, and an exception prints its
 * trace before falling through to the same null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryBanlanceAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.qrybanlance.QryBanlanceEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 
 * @describe 查询余额
 */
@SuppressWarnings("all")
public class QryBanlanceService extends BaseService {
	
	public QryBanlanceService(Context context) {
		super(context);
	}
	
	public QryBanlanceEntity getUserBanlance(String phoneNumber) {
		List<NameValuePair> NameValuePair = new ArrayList<NameValuePair>();
		NameValuePair.add(getValue("phoneNumber", phoneNumber));
		NameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		NameValuePair.add(getValue(staffid, STAFFID)); 		
		BaseAPI api = new QryBanlanceAPI(context, NameValuePair, phoneNumber);
		api.setCookies(getCookies());
		// BaseApplication.mUser is read before the try, so it has to be set or this call throws.
		LogUtils.d("-----QryBanlanceService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				QryBanlanceEntity stringResult = (QryBanlanceEntity) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
