/*
 * Starts a platform payment for a trade. tradeId, orderMoney and chargeMsisdn, plus the channel
 * code and staff id, go to PayPlatformAPI as a GET with the stored cookies. On success the
 * client's cookies are saved back and the result is returned as a PayPlatformEntity. A false
 * result yields null, and an exception prints its trace first and then yields null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.PayPlatformAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.PayPlatformEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 支付平台支付
 */

public class PayPlatformService extends BaseService {
	
	public PayPlatformService(Context context) {
		super(context);
	}
	
	/**
	 * orderMoney is passed on as the caller's string, with no parsing or range check.
	 */
	public PayPlatformEntity submitinfo(String tradeId, String orderMoney, String chargeMsisdn) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(getValue("tradeId", tradeId));
		nameValuePair.add(getValue("orderMoney", orderMoney));
		nameValuePair.add(getValue("chargeMsisdn", chargeMsisdn));
		nameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		nameValuePair.add(getValue(staffid, STAFFID));
		BaseAPI api = new PayPlatformAPI(context, nameValuePair, tradeId, orderMoney, chargeMsisdn);
		api.setCookies(getCookies());
		try {
			if (api.doGet()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				PayPlatformEntity stringResult = (PayPlatformEntity) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
}
