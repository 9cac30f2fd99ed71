/*
 * Queries the account balance of one phone number and binds the complete reply to a
 * QryBanlanceEntity with GsonUtil.Json2Bean. The name-value list goes to the base class, and only
 * phoneNumber is placed in the URL.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.qrybanlance.QryBanlanceEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class QryBanlanceAPI extends BaseAPI {


    public QryBanlanceAPI(Context context, List<NameValuePair> params, String phoneNumber) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/user/qryBanlance?phoneNumber=" + phoneNumber);
    }

    @Override
    public QryBanlanceEntity handlerResult(JSONObject jsonObject) throws JSONException {
        return GsonUtil.Json2Bean(jsonObject, QryBanlanceEntity.class);

    }
}
