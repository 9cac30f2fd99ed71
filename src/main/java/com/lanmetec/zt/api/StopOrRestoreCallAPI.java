/*
 * Posts a stop or restore request to submitTradeInfo using only the given params, and copies
 * respCode and respDesc into a new QryAllUserInfoEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.qryalluserinfo.QryAllUserInfoEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停复机
 */
public class StopOrRestoreCallAPI extends BaseAPI {

    public StopOrRestoreCallAPI(Context context, List<NameValuePair> params) {
        super(context, params);
          setMethod("http://m.carrier-service.example/zt/user/submitTradeInfo");
        LogUtils.d("停复机参数============="+"http://m.carrier-service.example/zt/user/submitTradeInfo");
    }

    @Override
    public Object handlerResult(JSONObject json) throws JSONException {
        LogUtils.d("停复机json============="+json.toString());
        QryAllUserInfoEntity result = new QryAllUserInfoEntity();
        result.setRespCode(json.optString("respCode"));
        result.setRespDesc(json.optString("respDesc"));
        return result;
    }

}
