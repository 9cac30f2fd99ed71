/*
 * Builds the address for an order-list query from a TradeInfoListParam and turns the JSON reply
 * into a TradeInfoListEntity. The constructor runs first: it passes the context and cookie pairs
 * to BaseAPI, URL-encodes twelve param fields into a fixed-order query string and hands the full
 * address to setMethod. handlerResult then reads respCode and returns either an entity that
 * carries only an error text, for "9999", or one mapped from the whole reply by
 * GsonUtil.Json2Bean.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.api.params.TradeInfoListParam;
import com.lanmetec.zt.entity.querytradeinfo.TradeInfoListEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表查询
 * 外围接口：wtQueryTradeInfoList
 */
public class WtQueryTradeInfoListAPI extends BaseAPI {

	public WtQueryTradeInfoListAPI(Context context,List<NameValuePair> cookies,TradeInfoListParam param) {
		super(context,cookies);
		
		// Every field is appended even when it is empty, and only the last pair has no trailing
		// '&', so a field added after nextDealState needs a separator first. For example, a psptId
		// of "a b&c" is sent as psptId=a+b%26c.
		StringBuilder appendMethod = new StringBuilder("?");
		appendMethod.append("psptId").append("=").append(encode(param.getPsptId())).append("&");
		appendMethod.append("startTime").append("=").append(encode(param.getStartTime())).append("&");
		appendMethod.append("endTime").append("=").append(encode(param.getEndTime())).append("&");
		appendMethod.append("tradeId").append("=").append(encode(param.getTradeId())).append("&");
		appendMethod.append("tradeTypeCode").append("=").append(encode(param.getTradeTypeCode())).append("&");
		appendMethod.append("start").append("=").append(encode(param.getStart())).append("&");
		appendMethod.append("end").append("=").append(encode(param.getEnd())).append("&");
		appendMethod.append("acceptStaffId").append("=").append(encode(param.getAcceptStaffId())).append("&");
		appendMethod.append("acceptDepartId").append("=").append(encode(param.getAcceptDepartId())).append("&");
		appendMethod.append("serialNumber").append("=").append(encode(param.getSerialNumber())).append("&");
		appendMethod.append("subscribeState").append("=").append(encode(param.getSubscribeState())).append("&");
		appendMethod.append("nextDealState").append("=").append(encode(param.getNextDealState()));
		
		String method = "http://m.carrier.example/zt/select/wtQueryTradeInfoList"+appendMethod.toString();
		setMethod(method);
	}

	/**
	 * Takes Object so that a getter of any type goes through String.valueOf first, and a null
	 * value is therefore sent as the four letters null rather than as an empty value. UTF-8 is a
	 * charset every Java platform must support, so the wrapped exception is not expected in
	 * practice.
	 */
	private static String encode(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public TradeInfoListEntity handlerResult(JSONObject result) throws JSONException {

		// getString throws JSONException when respCode is absent, so such a reply reaches neither
		// branch and the exception goes to the caller.
		if("9999".equals(result.getString("respCode"))) {
			TradeInfoListEntity error = new TradeInfoListEntity();
			error.setError("error您查询的订单不存在");
			return error;
		} else {
			TradeInfoListEntity res = GsonUtil.Json2Bean(result,TradeInfoListEntity.class);
			return res;
		}
	}
}
