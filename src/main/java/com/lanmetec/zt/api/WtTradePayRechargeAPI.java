/*
 * Builds a payment request that sends tradeId, feeSum and merchantUrl as URL-encoded query
 * parameters on the address given to setMethod. It passes the JSON reply to GsonUtil.getJsonResult
 * and returns that result as a plain Object.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.utils.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扣款
 * 外围接口：wtTradePayRecharge
 */
public class WtTradePayRechargeAPI extends BaseAPI {

	public WtTradePayRechargeAPI(Context context,List<NameValuePair> cookies,String tradeId,String feeSum,String merchantUrl) {
		super(context,cookies);
		// merchantUrl is itself an address, so its ':', '/' and '?' are percent-encoded (':'
		// becomes %3A) and the whole value stays one parameter instead of breaking the query
		// string.
		setMethod("http://m.carrier.example/zt/select/wtTradePayRecharge"+"?tradeId="+encode(tradeId)+"&feeSum="+encode(feeSum)+"&merchantUrl="+encode(merchantUrl));
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Object handlerResult(JSONObject result) throws JSONException {
		return GsonUtil.getJsonResult(result);
	}

}
