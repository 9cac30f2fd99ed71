/*
 * Registers a customer's details. The name, company, position, contact and email are posted, with
 * the channel code and staff id, through QiuXueHuiAPI using the stored cookies. On success the
 * client's cookies are saved back and the result is returned as a SaveGlofEntity. A post that
 * reports failure returns null. An exception prints its stack trace and falls through to the same
 * null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QiuXueHuiAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.saveglof.SaveGlofEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 提交客户登记信息
 */
@SuppressWarnings("all")
public class QiuXueHuiService extends BaseService{

	public QiuXueHuiService(Context context) {
		super(context);
	}

	/**
	 * The five values are sent as given, and empty or null fields are not rejected here.
	 */
	public SaveGlofEntity getRespCode(String customer_name, String customer_company, String customer_position,String customer_contact,String customer_email) {
		List<NameValuePair> NameValuePair = new ArrayList<NameValuePair>();
		NameValuePair.add(getValue("customer_name", customer_name));
		NameValuePair.add(getValue("customer_company", customer_company));
		NameValuePair.add(getValue("customer_position", customer_position));
		NameValuePair.add(getValue("customer_contact", customer_contact));
		NameValuePair.add(getValue("customer_email", customer_email));
		NameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		NameValuePair.add(getValue(staffid, STAFFID)); 
		BaseAPI api = new QiuXueHuiAPI(context, NameValuePair, customer_name, customer_company, customer_position, customer_contact, customer_email);
		api.setCookies(getCookies());
		LogUtils.d("-----QiuXueHuiService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				SaveGlofEntity stringResult = (SaveGlofEntity) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			// The catch block has no return, so control falls through to the final return null.
			e.printStackTrace();
		}
		return null;
	}

	
	
}
