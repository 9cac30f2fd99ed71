/*
 * Asks the server to send a random password to one phone number, which is appended to the URL as
 * given, and returns only the reply's respCode.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随机密码
 */
public class RandomPwdAPI extends BaseAPI {
    public RandomPwdAPI(Context context, List<NameValuePair> params, String phoneNumber) {
        super(context, params);
        setMethod("http://m.carrier-service.example/zt/user/wtSendRandomPassword" + "?phoneNumber=" + phoneNumber);
    }
    
    @Override
    public Object handlerResult(JSONObject res) throws JSONException {
        // optString yields an empty string when respCode is absent, never null.
        return res.optString("respCode");
    }
}
