/*
 * Looks up the PUK code for a phone number and maps the whole reply onto a SelectPukCodeEntity via
 * GsonUtil.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.selectpukcode.SelectPukCodeEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询PUK
 */
public class SelectPUKAPI extends BaseAPI {

    public SelectPUKAPI(Context context, List<NameValuePair> params, String phoneNumber) {
        super(context, params);
          // The phone number is appended unescaped, and the debug line after it logs only the
          // endpoint, not the number.
          setMethod("http://m.carrier-service.example/zt/user/qryPuk" + "?phoneNumber=" + phoneNumber);
          LogUtils.d("=======http://m.carrier-service.example/zt/user/qryPuk" );
    }

    @Override
    public SelectPukCodeEntity handlerResult(JSONObject json) throws JSONException {
        // No respCode check happens here, so error replies are mapped onto the same entity type
        // and must be judged by whoever reads it.
        return GsonUtil.Json2Bean(json, SelectPukCodeEntity.class);
    }

}
