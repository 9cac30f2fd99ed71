/*
 * Checks whether a serial number is idle for a trade: tradeId and serialNumber go into the query
 * string, and the JSON reply is mapped by GsonUtil.Json2Bean onto a CheckPhoneNumberIdleEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.checkphonenumberidle.CheckPhoneNumberIdleEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 校验白卡是否存在空闲状态
 */
public class CheckPhoneNumberIdleAPI extends BaseAPI {

	public CheckPhoneNumberIdleAPI(Context context, List<NameValuePair> acLabels, String tradeId, String serialNumber) {
		super(context, acLabels);
		// Both values are concatenated unescaped, so they must be URL-safe.
		setMethod("http://m.shop.example/zt" + "/select/checkPhoneNumberIdle" + "?tradeId=" + tradeId + "&serialNumber="
				+ serialNumber);
	}

	@Override
	public CheckPhoneNumberIdleEntity handlerResult(JSONObject json) throws JSONException {
		return GsonUtil.Json2Bean(json, CheckPhoneNumberIdleEntity.class);
	}

}
