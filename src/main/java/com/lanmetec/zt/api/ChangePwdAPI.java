/*
 * Calls the password change service with the phone number and the isResetPwd flag in the query
 * string, while acLabels goes to the base class. The result is the reply's respCode as text, never
 * null because optString is used.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微厅修改登录密码 5接口
 */

public class ChangePwdAPI extends BaseAPI {
    public ChangePwdAPI(Context context, List<NameValuePair> acLabels, String phoneNumber, String isResetPwd,
            String newPassword, String oldPassword) {
        super(context, acLabels);
        setMethod("http://m.shop.example/zt" + "/user/changePassword" + "?phoneNumber=" + phoneNumber + "&isResetPwd="
                + isResetPwd);
        LogUtils.d("daying" +acLabels.toString());
    }

    @Override
    public String handlerResult(JSONObject json) throws JSONException {
        return json.optString("respCode");
    }

}
