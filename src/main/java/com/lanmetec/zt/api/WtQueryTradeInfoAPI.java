/*
 * Fetches the details of one order together with its package info by tradeId, logs the raw reply
 * and maps it onto a QueryTradeInfoEntity through GsonUtil.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class WtQueryTradeInfoAPI extends BaseAPI {

    public WtQueryTradeInfoAPI( Context context, List<NameValuePair> params, String tradeId ) {
        super( context, params );
         // The tradeId is appended unescaped, so it is expected to be URL-safe; the params list
         // goes to the super constructor unchanged.
         setMethod( "http://m.carrier-service.example/zt/select/getOrderInfoAndPakageInfo" + "?tradeId=" + tradeId );
    }

    @Override
    public QueryTradeInfoEntity handlerResult( JSONObject json ) throws JSONException {
        LogUtils.d("json=="+json.toString());

        // No response code is checked, so an error reply is mapped onto the same entity type.
        return GsonUtil.Json2Bean(json, QueryTradeInfoEntity.class);
    }

}
