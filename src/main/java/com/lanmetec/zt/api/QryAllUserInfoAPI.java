/*
 * Authenticates a user by phone number and trade type and keeps only respCode and respDesc from
 * the reply in a QryAllUserInfoEntity. No parameter object goes to the base class. All values
 * travel in the URL, including channel code and staff id pairs whose names and values come from
 * static fields of BaseService.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.QryAllUserInfoParam;
import com.lanmetec.zt.entity.qryalluserinfo.QryAllUserInfoEntity;
import com.lanmetec.zt.service.BaseService;

import org.json.JSONException;
import org.json.JSONObject;

public class QryAllUserInfoAPI extends BaseAPI {

    public QryAllUserInfoAPI(Context context, QryAllUserInfoParam param) {
        super(context);
        setMethod("http://m.mobilehall.example/zt/user/qryAllUserInfo?tradeTypeCode=" + param.getTradeTypeCode() + "&phoneNumber=" + param.getPhoneNumber() + "&" + BaseService.channelCode + "=" + BaseService.CHANNELCODE + "&" + BaseService.staffid + "=" + BaseService.STAFFID);
        // The logged URL leaves out the channel and staff pairs, so it is shorter than the URL
        // actually set.
        LogUtils.d("用户鉴权参数==============http://m.mobilehall.example/zt/user/qryAllUserInfo?tradeTypeCode=" + param.getTradeTypeCode() + "&phoneNumber=" + param.getPhoneNumber());
    }

    @Override
    public QryAllUserInfoEntity handlerResult(JSONObject jsonObject) throws JSONException {
        LogUtils.d("用户鉴权==============" + jsonObject.toString());
        QryAllUserInfoEntity entity = new QryAllUserInfoEntity();
        entity.setRespCode(jsonObject.optString("respCode"));
        entity.setRespDesc(jsonObject.optString("respDesc"));
        return entity;
    }

}
