/*
 * Submits a contact form (name, company, position, contact, email) to the saveGlof endpoint and
 * reports the outcome as a SaveGlofEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;
import android.net.Uri;

import com.lanmetec.zt.entity.saveglof.SaveGlofEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class QiuXueHuiAPI extends BaseAPI {

    public QiuXueHuiAPI(Context context, List<NameValuePair> params,
                        String customer_name, String customer_company, String customer_position, String customer_contact, String customer_email) {
        super(context, params);
        // Each field passes through Uri.encode, so spaces, Chinese characters, "@" or "&" in user
        // input cannot split the query string; for example "a&b" is sent as "a%26b".
        setMethod("http://m.mobilehall.example/zt/save/saveGlof?customer_name=" + Uri.encode(customer_name) + "&customer_company=" + Uri.encode(customer_company) + "&customer_position=" + Uri.encode(customer_position) + "&customer_contact=" + Uri.encode(customer_contact) + "&customer_email=" + Uri.encode(customer_email));
    }

    @Override
    public SaveGlofEntity handlerResult(JSONObject jsonObject) throws JSONException {
        SaveGlofEntity entity = new SaveGlofEntity();
        // The reply's respDesc and respCode are stored under the entity's message and state
        // properties.
        entity.setMessage(jsonObject.optString("respDesc"));
        entity.setState(jsonObject.optString("respCode"));

        return entity;
    }

}
