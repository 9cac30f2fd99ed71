/*
 * Sends a change to an existing trade, carrying the identity document type, the document number
 * and the photo values. It returns respCode and respDesc in a MicroSubmitOrderEntity. The
 * constructor builds the query string piece by piece, in a fixed key order, and hands it to
 * setMethod appended to the microChangeTradeInfo endpoint.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单修改
 */
public class WtChangeTradeInfoAPI extends BaseAPI {

    public WtChangeTradeInfoAPI( Context context, List<NameValuePair> params, WtChangeTradeInfoParam param) {
        super( context, params );
         String url = "http://m.carrier-service.example/zt/micro/microChangeTradeInfo";

        String param2 = "";
        // 拼接信息
        param2 += "?tradeId=" + param.getTradeId();
        param2 += "&psptTypeCode=" + param.getPsptTypeCode();
        // tradeTypeCode is fixed at 280 for every change request rather than taken from the param
        // object.
        param2 += "&tradeTypeCode=" + "280";
        param2 += "&serialNumber=" + param.getSerialNumber();
        param2 += "&psptId=" + param.getPsptId();
        param2 += "&psptPhotoA=" + param.getPsptPhotoA();
        param2 += "&psptPhotoB=" + param.getPsptPhotoB();
        // The server key colInfo2 receives the value of getPsptPhotoSC, so this parameter's name
        // does not match its getter.
        param2 += "&colInfo2=" + param.getPsptPhotoSC();
        setMethod( url + param2 );

    }

    @Override
    public MicroSubmitOrderEntity handlerResult( JSONObject json ) throws JSONException {
        MicroSubmitOrderEntity result = new MicroSubmitOrderEntity();
        result.setRespDesc( json.optString( "respDesc" ) );
        // optString turns missing keys into empty strings, so the logged entity always has both
        // fields set.
        result.setRespCode( json.optString( "respCode" ) );

        LogUtils.d( "订单修改返回数据===" + result.toString() );
        return result;
    }

}
