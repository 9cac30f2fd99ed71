/*
 * Orders or changes a discount for a serial number, with the discount type, id and modifyTag in
 * the query string, and hands back the whole JSON reply as a string for the caller to read.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 订购优惠
 */
public class MicroOrderDiscntAPI extends BaseAPI {

	public MicroOrderDiscntAPI(Context context, List<NameValuePair> acLabels, String serialNumber, String discntType,
			String discntId, String modifyTag) {
		super(context, acLabels);
		setMethod("http://m.shop.example/zt" + "/micro/microOrderDiscnt" + "?serialNumber=" + serialNumber + "&discntType="
				+ discntType + "&discntId=" + discntId + "&modifyTag=" + modifyTag);
	}

	@Override
	public String handlerResult(JSONObject json) throws JSONException {
		return json.toString();
	}

}
