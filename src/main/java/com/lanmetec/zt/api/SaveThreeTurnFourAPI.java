/*
 * Sends a saveThreeTurnFour request for one user phone number and returns the reply's respCode and
 * respDesc in a QryThreeTurnFourEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.QryThreeTurnFourEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveThreeTurnFourAPI extends BaseAPI {
    public SaveThreeTurnFourAPI(Context context, List<NameValuePair> params, String userPhone) {
        super(context, params);
        // state is fixed at 0 for every request; this constructor offers no way to send another
        // value.
        setMethod("http://m.carrier-service.example/zt/user/saveThreeTurnFour" + "?userPhone=" + userPhone + "&state=0");

    }

    @Override
    public QryThreeTurnFourEntity handlerResult(JSONObject json) throws JSONException {
        QryThreeTurnFourEntity entity = new QryThreeTurnFourEntity();
        entity.setRespCode(json.optString("respCode"));
        entity.setRespDesc(json.optString("respDesc"));
        return entity;
    }
}
