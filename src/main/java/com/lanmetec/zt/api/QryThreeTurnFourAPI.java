/*
 * Sends a qryThreeTurnFour request for userPhone and keeps only respCode and respDesc from the
 * reply in a QryThreeTurnFourEntity, dropping any other reply fields. The name-value list goes to
 * the base class, and userPhone is the only query parameter.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.QryThreeTurnFourEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class QryThreeTurnFourAPI extends BaseAPI {

    public QryThreeTurnFourAPI(Context context, List<NameValuePair> params, String userPhone) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/user/qryThreeTurnFour?userPhone=" + userPhone);
    }


    @Override
    public QryThreeTurnFourEntity handlerResult(JSONObject jsonObject) throws JSONException {
        QryThreeTurnFourEntity entity = new QryThreeTurnFourEntity();
        entity.setRespCode(jsonObject.optString("respCode"));
        entity.setRespDesc(jsonObject.optString("respDesc"));
        return entity;
    }

}
