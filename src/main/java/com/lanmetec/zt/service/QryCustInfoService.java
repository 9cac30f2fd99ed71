/*
 * Looks up customer information for a phone number. The number is put into a QryCustInfoParam
 * through setPhoneNumbler, and QryCustInfoAPI sends it as a GET with the stored cookies. The
 * result is returned as a UserInfoEntity, and no cookies are saved back. A failure or any
 * exception yields null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryCustInfoAPI;
import com.lanmetec.zt.api.params.QryCustInfoParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;

/**
 * 用户信息查询
 * */
@SuppressWarnings("all")
public class QryCustInfoService extends BaseService {

	public QryCustInfoService(Context context) {
		super(context);
	}

	public UserInfoEntity getUserInfo(String phoneNumber) {
		QryCustInfoParam param = new QryCustInfoParam();
		param.setPhoneNumbler(phoneNumber);
		BaseAPI api = new QryCustInfoAPI(context, param);
		api.setCookies(getCookies());
		LogUtils.d("-----QryCustInfoService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doGet()) {
				UserInfoEntity stringResult = (UserInfoEntity) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

}
