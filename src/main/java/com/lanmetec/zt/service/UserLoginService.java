/*
 * Logs a user in by phone number and password, returning a UserLoginEntity or null on failure. The
 * form keys depend on loginType, and the password is sent only as an MD5 hash. After a successful
 * post, the client's cookies are saved under the given phone number and the login status captured
 * at construction.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.UserLoginAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.userlogin.UserLoginEntity;
import com.lanmetec.zt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class UserLoginService extends BaseService {

	/**
	 * Read once in the constructor, so a status change after construction does not reach
	 * setCookies.
	 */
	private boolean status = false;

	public UserLoginService(Context context) {
		super(context);
		status = BaseApplication.isLoginStatus();
	}

	public UserLoginEntity submitinfo(String phoneNumber, String loginType,String password) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the exact string "website" uses the phoneNumber and password keys; any other value,
		// including null, selects the random_ keys.
		if("website".equals(loginType))
		{
			params.add(getValue("phoneNumber", phoneNumber));
			params.add(getValue("loginType", loginType));
			params.add(getValue("password", CommonUtil.md5(password)));
		}else{
			params.add(getValue("random_phoneNumber", phoneNumber));
			params.add(getValue("loginType", loginType));
			params.add(getValue("random_password", CommonUtil.md5(password)));
		}

		params.add(getValue(channelCode, CHANNELCODE));
		params.add(getValue(staffid, STAFFID));
		LogUtils.d("-----UserLoginService-------------"
				+ BaseApplication.isLoginStatus() + "======="
				+ BaseApplication.mUser.getUserName());
		// No stored cookies are attached before logging in.
		BaseAPI api = new UserLoginAPI(context, params, phoneNumber, loginType, password);

		try {
			if (api.doPost()) {

				setCookies(api.getHttpClient(), status, phoneNumber);

				return (UserLoginEntity) api.getHandleResult();

			}
		} catch (Exception e) {
			LogUtils.e("UserLoginService submitinfo request failed", e);
		}

		return null;

	}

}
