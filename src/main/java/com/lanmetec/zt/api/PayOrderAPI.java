/*
 * Sends a pay-order request for one order code and returns whatever GsonUtil.getJsonResult
 * extracts from the reply. The result is typed only as Object, so callers must know the concrete
 * type and cast it.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单
 */
public class PayOrderAPI extends BaseAPI {

    public PayOrderAPI(Context context, List<NameValuePair> params, String orderCode) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/order/payOrder?orderCode=" + orderCode);
    }

    @Override
    public Object handlerResult(JSONObject jsonObject) throws JSONException {

        return GsonUtil.getJsonResult(jsonObject);

    }

}
