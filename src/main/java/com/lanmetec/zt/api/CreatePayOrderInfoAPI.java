/*
 * Creates a recharge order for the number and amount passed in the query string, and maps the JSON
 * reply onto an OrderInfoEntity with GsonUtil.Json2Bean.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.submitorder.OrderInfoEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  创建充值订单 接口
 */
public class CreatePayOrderInfoAPI extends BaseAPI {

	public CreatePayOrderInfoAPI(Context context, List<NameValuePair> acLabels, String chargeMsisdn,
			 String orderMoney) {
		super(context, acLabels);
		// orderMoney is sent as the caller's string, with no formatting or checks here.
		setMethod("http://m.shop.example/zt"+"/order/microCZOrder" + "?chargeMsisdn=" + chargeMsisdn
				+ "&orderMoney=" + orderMoney);
	}

	@Override
	public OrderInfoEntity handlerResult(JSONObject json) throws JSONException {
		return  GsonUtil.Json2Bean(json, OrderInfoEntity.class);
	}

}
