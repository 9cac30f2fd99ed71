/*
 * Queries the balance for a phone number: the number goes into the request's query string, and the
 * JSON reply is mapped by GsonUtil.Json2Bean onto a BalanceUserQueriesEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.BalanceUserQueriesEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  用户中心4 账户余额
 */
public class BalanceUserQueriesAPI extends BaseAPI {

	public BalanceUserQueriesAPI(Context context, List<NameValuePair> acLabels,String phone) {
		super(context, acLabels);
		// The phone number is appended as given, so it must need no URL escaping.
		setMethod("http://m.shop.example/zt"+"/user/qryBanlance"+"?phoneNumber="+phone);
		LogUtils.d("======="+"http://m.shop.example/zt"+"/user/qryPuk");
	}

	@Override
	public BalanceUserQueriesEntity handlerResult(JSONObject json) throws JSONException {
		return GsonUtil.Json2Bean(json, BalanceUserQueriesEntity.class);
	}

}
