/*
 * Builds a login request whose phone-number parameter name depends on the login type, and keeps
 * only fxUserId from the reply.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.userlogin.UserLoginEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginAPI extends BaseAPI {

    public UserLoginAPI(Context context, List<NameValuePair> params, String username, String type,
                        String password) {
        super(context, params);

        // Type "website" sends the number as phoneNumber. Any other type, including null, sends it
        // as random_phoneNumber, because "website".equals(null) is false.
        if ("website".equals(type)) {
            setMethod("http://m.carrier-service.example/zt/login/logins"
                    + "?phoneNumber=" + username + "&loginType=" + type);
        } else {
            setMethod("http://m.carrier-service.example/zt/login/logins"
                    + "?random_phoneNumber=" + username + "&loginType=" + type);
        }
    }

    @Override
    public UserLoginEntity handlerResult(JSONObject json) throws JSONException {
        LogUtils.d("UserLoginAPI=====json=======" + json.toString());

        UserLoginEntity entity = new UserLoginEntity();

        // Only fxUserId is copied, and a missing key leaves it as an empty string; the reply's
        // other fields are not kept in the entity.
        entity.setFxUserId(json.optString("fxUserId"));
        return entity;
    }

}
