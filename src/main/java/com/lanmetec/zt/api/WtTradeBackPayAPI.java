/*
 * Builds a refund request for one trade, with tradeId as the only query parameter, and copies the
 * JSON reply field by field into a TradeBackPayEntity. The constructor fixes the address before
 * any reply is handled. handlerResult reads ten top-level strings and the tradeId nested under
 * parameters.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.tradebackpay.Parameters;
import com.lanmetec.zt.entity.tradebackpay.TradeBackPayEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易费用退费
 * 外围接口：wtTradeBackPay
 */
public class WtTradeBackPayAPI extends BaseAPI {

	public WtTradeBackPayAPI(Context context,List<NameValuePair> cookies,String tradeId) {
		super(context,cookies);
		setMethod("http://m.carrier.example/zt/select/wtTradeBackPay"+"?tradeId="+encode(tradeId));
	}

	/**
	 * A null tradeId is sent as the text null, because String.valueOf turns it into that word
	 * before encoding.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public TradeBackPayEntity handlerResult(JSONObject result) throws JSONException {

		// optString yields an empty string for a missing key, so all ten setters receive a value
		// and none of these reads throws, unlike getString.
		TradeBackPayEntity res = new TradeBackPayEntity();
		res.setOperCode(result.optString("operCode"));
		res.setStaffId(result.optString("staffId"));
		res.setDepartId(result.optString("departId"));
		res.setProvinceCode(result.optString("provinceCode"));
		res.setRegionCode(result.optString("regionCode"));
		res.setCityCode(result.optString("cityCode"));
		res.setRouteProvinceCode(result.optString("routeProvinceCode"));
		res.setRouteRegionCode(result.optString("routeRegionCode"));
		res.setRouteCityCode(result.optString("routeCityCode"));
		res.setInNetMode(result.optString("inNetMode"));
		
		//解析parameters json对象
		JSONObject parameters =  result.optJSONObject("parameters");
		// A Parameters object is always attached, even when the reply has no parameters entry or
		// that entry is not a JSON object; in that case its tradeId keeps whatever default
		// Parameters gives it.
		Parameters paramObj = new Parameters();
		if(parameters != null) {
			paramObj.setTradeId(parameters.optString("tradeId"));
		}
		
		res.setParameters(paramObj);
		
		return res;
	}
}
