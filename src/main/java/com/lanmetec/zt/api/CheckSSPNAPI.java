/*
 * Checks whether a serial number exists and copies the reply's respCode and respDesc into a
 * CheckSSPNEntity, storing respCode through setUserInfo.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.checksosharenumber.CheckSSPNEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验成功卡是否存在
 */
public class CheckSSPNAPI extends BaseAPI {

	@Override
	public CheckSSPNEntity handlerResult(JSONObject json) throws JSONException {

		LogUtils.d("121233323333333444--------" + json.toString());
		String respCode = json.optString("respCode");
		CheckSSPNEntity cSSPNEnt = new CheckSSPNEntity();
		// Callers reading getUserInfo get the response code; respDesc is kept whatever the code
		// is.
		cSSPNEnt.setUserInfo(respCode);
		cSSPNEnt.setRespDesc(json.optString("respDesc"));
		return cSSPNEnt;
	}

	public CheckSSPNAPI(Context context, List<NameValuePair> acLabels, String serialNumber) {
		super(context, acLabels);

		// Logs the base class's cookies before the request target is set.
		LogUtils.d("121233323333333444--------" + getCookies());
		setMethod("http://m.shop.example/zt" + "/select/checkSerialNumberExists"
				+ "?serialNumber=" + serialNumber);
	}
}
