/*
 * Requests month data with the parameter n in the query string and maps the whole JSON reply onto
 * a GetMonthEntity with Gson, which fills the fields whose names match the reply's keys.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lanmetec.zt.entity.getmonth.GetMonthEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取月份
 */
public class GetMonthAPI extends BaseAPI {

	public GetMonthAPI(Context context, List<NameValuePair> acLabels, String n) {
		super(context, acLabels);
		setMethod("http://m.shop.example/zt" + "/detail/getMonth" + "?n=" + n);
	}

	@Override
	public GetMonthEntity handlerResult(JSONObject json) throws JSONException {
		return new Gson().fromJson(json.toString(), GetMonthEntity.class);
	}

}
