/*
 * Queries the balance of one phone number through the same qryBanlance endpoint that
 * QryBanlanceAPI uses. It returns the untyped value produced by GsonUtil.getJsonResult instead of
 * a QryBanlanceEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBalanceAPI extends BaseAPI {

    public PhoneBalanceAPI(Context context, List<NameValuePair> params, String phoneNumbler) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/user/qryBanlance?phoneNumber=" + phoneNumbler);
    }

    @Override
    public Object handlerResult(JSONObject jsonObject) throws JSONException {

        return GsonUtil.getJsonResult(jsonObject);

    }

}
