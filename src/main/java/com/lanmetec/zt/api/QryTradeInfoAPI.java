/*
 * Looks up trade handling records by serial number and trade type code. The reply is reduced to
 * the first trade of result.tradeList.list, stored in a QryTradeInfoEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.qrytradeinfo.QryTradeInfoEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询业务办理信息
 */
public class QryTradeInfoAPI extends BaseAPI {

    public QryTradeInfoAPI(Context context, List<NameValuePair> params, String serialNumber, String tradeTypeCode) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/micro/qryTradeInfo?serialNumber=" + serialNumber + "&tradeTypeCode=" + tradeTypeCode);
        LogUtils.d("http://m.mobilehall.example/zt/micro/qryTradeInfo");
    }


    @Override
    public QryTradeInfoEntity handlerResult(JSONObject jsonObject) throws JSONException {
        LogUtils.d("掌厅========" + jsonObject.toString());
        QryTradeInfoEntity entity = new QryTradeInfoEntity();
        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
        String respCode = jsonObject1.optString("respCode");
        JSONObject result = jsonObject1.optJSONObject("result");
        // Each level of the path is read with an opt method and checked for null. A missing
        // result, tradeList or list, or an empty list, therefore leaves trade null instead of
        // throwing.
        JSONObject tradeList = result == null ? null : result.optJSONObject("tradeList");
        JSONArray list = tradeList == null ? null : tradeList.optJSONArray("list");
        JSONObject trade = list == null ? null : list.optJSONObject(0);
        // Fields are copied only when respCode is "0000" and a first trade exists. In every other
        // case tradeId becomes "0", which marks that no trade was found; for example, "0000" with
        // an empty list still gives "0".
        if ("0000".equals(respCode) && trade != null) {
            entity.setTradeId(trade.optString("tradeId"));
            entity.setRemark(trade.optString("remark"));
            entity.setAcceptDate(trade.optString("acceptDate"));
            entity.setNextDealStateCode(trade.optString("nextDealStateCode"));
            entity.setSubscribeStateCode(trade.optString("subscribeStateCode"));
        } else {
            entity.setTradeId("0");
        }
        LogUtils.d("掌厅========" + entity.toString());
        return entity;
    }

}
