/*
 * Saves a company name against a phone number and wraps the reply's respCode and respDesc in a
 * SaveCompanyEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;
import android.net.Uri;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.savecompany.SaveCompanyEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存单位
 */
public class SaveCompanyAPI extends BaseAPI {
    public SaveCompanyAPI(Context context, List<NameValuePair> params, String companyName, String phoneNumber) {
        super(context, params);

        // Only companyName goes through Uri.encode; phoneNumber is appended verbatim, so it should
        // contain only URL-safe characters such as digits.
        setMethod("http://m.carrier-service.example/zt/save/saveCompany" + "?companyName=" + Uri.encode(companyName) + "&phoneNumber=" + phoneNumber);
    }

    @Override
    public SaveCompanyEntity handlerResult(JSONObject json) throws JSONException {

        LogUtils.d("-----SaveCompanyAPI-------------" + json.toString());

        SaveCompanyEntity entity = new SaveCompanyEntity();
        // Names cross over here: respDesc is stored as the message, and respCode is stored as the
        // state.
        entity.setMessage(json.optString("respDesc"));
        entity.setState(json.optString("respCode"));

        return entity;

    }

}
