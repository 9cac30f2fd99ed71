/*
 * Calls the userPwdYz endpoint and reduces the reply to a UserPwdYzEntity holding only respCode
 * and respDesc. The URL carries no query string, so any request data reaches the server only
 * through the params handed to the super constructor.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.userpwdyz.UserPwdYzEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停机重开（验证服务密码）
 */
public class ReStopPhoneAPI extends BaseAPI {
    public ReStopPhoneAPI(Context context, List<NameValuePair> params, String spwd) {
        super(context, params);
        setMethod("http://m.carrier-service.example/zt/user/userPwdYz");
        LogUtils.d("-----验证服务密码-------------"+"http://m.carrier-service.example/zt/user/userPwdYz");
    }

    @Override
    public UserPwdYzEntity handlerResult(JSONObject json) throws JSONException {
        LogUtils.d("服务密码验证===========" + json.toString());
        // optString turns missing keys into empty strings, so a reply without respCode still
        // yields an entity instead of an exception.
        UserPwdYzEntity result = new UserPwdYzEntity();
        result.setRespCode(json.optString("respCode"));
        result.setRespDesc(json.optString("respDesc"));
        return result;
    }

}
