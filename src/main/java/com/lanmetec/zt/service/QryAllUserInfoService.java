/*
 * Holds two separate calls on a user's phone number. Both are posted with the stored cookies and
 * neither saves cookies back. getRespCode wraps the trade type code and phone number in a
 * QryAllUserInfoParam for QryAllUserInfoAPI. getPhoneType builds name/value pairs that add the
 * province, region, channel code and staff id, and sends them to StopOrRestoreCallAPI. Both cast
 * the handled result to QryAllUserInfoEntity and return null on failure, printing the trace of any
 * exception.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryAllUserInfoAPI;
import com.lanmetec.zt.api.StopOrRestoreCallAPI;
import com.lanmetec.zt.api.params.QryAllUserInfoParam;
import com.lanmetec.zt.entity.qryalluserinfo.QryAllUserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 用户鉴权, 停复机
 *
 */
@SuppressWarnings("all")
public class QryAllUserInfoService extends BaseService {
	
	public QryAllUserInfoService(Context context) {
		super(context);
	}

	/**
	 * Only the two values set on the param object are given to the API in this method.
	 */
	public QryAllUserInfoEntity getRespCode(String tradeTypeCode, String phoneNumber){
		QryAllUserInfoParam param = new QryAllUserInfoParam();
		param.setTradeTypeCode(tradeTypeCode);
		param.setPhoneNumber(phoneNumber);
		BaseAPI baseAPI = new QryAllUserInfoAPI(context, param);
		baseAPI.setCookies(getCookies());
		LogUtils.d("-----用户鉴权-------------" + param.toString());
		try {
			if (baseAPI.doPost()) {
				QryAllUserInfoEntity entity = (QryAllUserInfoEntity) baseAPI.getHandleResult();
				return entity;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	

	/**
	 * 停复机接口
	 * @param tradeTypeCode
	 * @param phoneNumber
	 * @param provinceCode
	 * @param regionCode
	 * @return
	 */
	public QryAllUserInfoEntity getPhoneType(String tradeTypeCode, String phoneNumber,String provinceCode,
			String  regionCode) {
		List<NameValuePair> dataList = new ArrayList<NameValuePair>();
		dataList.add(getValue("tradeTypeCode",tradeTypeCode));
		dataList.add(getValue("phoneNumber", phoneNumber));
		dataList.add(getValue("provinceCode", provinceCode));
		dataList.add(getValue("regionCode", regionCode));
		dataList.add(getValue(channelCode, CHANNELCODE)); //编码
		dataList.add(getValue(staffid, STAFFID)); 
		LogUtils.d("停复机参数============="+dataList.toString());
		BaseAPI api = new StopOrRestoreCallAPI(context, dataList);
		api.setCookies(getCookies());
		try {
			if (api.doPost()) {
				// The stop or restore response is read as a QryAllUserInfoEntity, the same type
				// that getRespCode returns. Any other type raises a ClassCastException, which the
				// catch turns into null.
				QryAllUserInfoEntity entity = (QryAllUserInfoEntity) api.getHandleResult();
				return entity;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
}
