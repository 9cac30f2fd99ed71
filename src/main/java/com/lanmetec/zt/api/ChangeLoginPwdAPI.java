/*
 * Requests a login password change for a phone number, sending the code as its CommonUtil.md5
 * digest in the query string, and returns the reply's respCode.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.utils.CommonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 修改登录密码
 */
public class ChangeLoginPwdAPI extends BaseAPI {

	public ChangeLoginPwdAPI(Context context, List<NameValuePair> acLabels, String phoneNumber, String password,
			String code) {
		super(context, acLabels);
		setMethod("http://m.shop.example/zt"
				+ "/user/wtChangeLoginPassword" + "?phoneNumber=" + phoneNumber + "&code="
				+ CommonUtil.md5(code));
	}

	@Override
	public String handlerResult(JSONObject json) throws JSONException {
		// optString gives a non-null string even when respCode is absent.
		return json.optString("respCode");
	}

}
