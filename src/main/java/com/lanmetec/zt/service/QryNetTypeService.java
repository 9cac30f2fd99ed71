/*
 * Queries network types for an in-net mode. inNetMode, the channel code and the staff id go to
 * QryNetTypeAPI as a GET with the stored cookies. On success the client's cookies are saved back
 * and the handled result is returned as a list of SalesPromotionNetTypeEntity. A false result or
 * any exception yields null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryNetTypeAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 
 * @describe 查询网络类型
 */
@SuppressWarnings("all")
public class QryNetTypeService extends BaseService {
	
	public QryNetTypeService(Context context) {
		super(context);
	}
	
	public List<SalesPromotionNetTypeEntity> submitinfo(String inNetMode) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(getValue("inNetMode", inNetMode));
		nameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		nameValuePair.add(getValue(staffid, STAFFID)); 			
		BaseAPI api = new QryNetTypeAPI(context, nameValuePair, inNetMode);
		api.setCookies(getCookies());
		LogUtils.d("-----QryNetTypeService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doGet()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				// The cast to a generic List is unchecked, so element types are not verified here.
				// A wrong element type only shows up when the caller reads an item.
				List<SalesPromotionNetTypeEntity> stringResult = (List<SalesPromotionNetTypeEntity>) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
}
