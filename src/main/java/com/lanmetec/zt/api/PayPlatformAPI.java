/*
 * Fetches the list of payment platforms for a trade, putting tradeId, the amount and the charged
 * number in the query string. The amount is sent under the name orderMoney. handlerResult turns
 * the JSON back into text and lets a fresh Gson instance map it onto PayPlatformEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lanmetec.zt.entity.PayPlatformEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付平台列表
 */
public class PayPlatformAPI extends BaseAPI {

    public PayPlatformAPI(Context context, List<NameValuePair> params, String tradeId, String amount, String chargeMsisdn) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/order/getBankList?tradeId=" + tradeId + "&orderMoney=" + amount + "&chargeMsisdn=" + chargeMsisdn);
    }

    @Override
    public PayPlatformEntity handlerResult(JSONObject jsonObject) throws JSONException {
        return new Gson().fromJson(jsonObject.toString(), PayPlatformEntity.class);

    }
}
