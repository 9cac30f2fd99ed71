/*
 * Asks the server whether the session is logged in and returns a CommonLoginEntity carrying the
 * reply's code, plus the fxUserId when that code is "0000".
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.CommonLoginEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 登录判断
 */
public class CommonLoginAPI extends BaseAPI {

	@Override
	public CommonLoginEntity handlerResult(JSONObject json) throws JSONException {
		JSONObject jsonobject = new JSONObject(json.toString());
		CommonLoginEntity entity=new CommonLoginEntity();
		// The key is read as spelled, "retrunCode"; a reply using any other spelling yields the
		// optString default.
		String returnCode = jsonobject.optString("retrunCode");
		entity.setRetrunCode(returnCode);
		if("0000".equals(returnCode)){
			String fxUserId = jsonobject.optString("fxUserId");
			// Left unset for any other code, so callers must check the return code first.
			entity.setFxUserId(fxUserId);
		}
		return entity;
	}

	public CommonLoginAPI(Context context, List<NameValuePair> acLabels) {
		super(context, acLabels);
		LogUtils.d("121233323333333444--------" + getCookies());
		setMethod("http://m.shop.example/zt" + "/common/isLogin" );
	}
}
