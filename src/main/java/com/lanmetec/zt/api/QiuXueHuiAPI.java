package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.saveglof.SaveGlofEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class QiuXueHuiAPI extends BaseAPI {

    public QiuXueHuiAPI(Context context, List<NameValuePair> params,
                        String customer_name, String customer_company, String customer_position, String customer_contact, String customer_email) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/save/saveGlof?customer_name=" + customer_name + "&customer_company=" + customer_company + "&customer_position=" + customer_position + "&customer_contact=" + customer_contact + "&customer_email=" + customer_email);
    }

    @Override
    public SaveGlofEntity handlerResult(JSONObject jsonObject) throws JSONException {
        SaveGlofEntity entity = new SaveGlofEntity();
        entity.setMessage(jsonObject.optString("respDesc"));
        entity.setState(jsonObject.optString("respCode"));

        return entity;
    }

}
