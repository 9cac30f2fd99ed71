/*
 * Looks up a corporate name and returns the reply's respCode as text.
 */
package com.lanmetec.zt.api;

import android.content.Context;
import android.net.Uri;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一点通开户，查询客户名，公司名 接口
 */
public class InvokeServiceAPI extends BaseAPI {

    public InvokeServiceAPI(Context context, List<NameValuePair> paramsList, String corporateName) {
        super(context, paramsList);
        // Uri.encode percent-escapes the name, so spaces and non-ASCII characters such as Chinese
        // text reach the server intact, unlike the unescaped values in the other request classes.
        setMethod("http://m.shop.example/zt" + "/save/queryName" + "?corporateName=" + Uri.encode(corporateName));
        LogUtils.d("json==" + "http://m.shop.example/zt" + "/save/queryName");

    }

    @Override
    public String handlerResult(JSONObject json) throws JSONException {

        String respCode = json.optString("respCode");
        LogUtils.d("json==" + json.toString());
        return respCode;
    }
}
