/*
 * Submits an appointment built from six contact fields, each escaped with Uri.encode before it
 * goes into the query string, and returns the reply's respCode.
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
 * 预约
 */
public class SaveAppointmentAPI extends BaseAPI {
    public SaveAppointmentAPI(Context context, List<NameValuePair> params, String corporateName, String contacts, String phone, String telephone,
            String email, String address) {
        super(context, params);
        // Uri.encode percent-escapes spaces, ampersands and non-ASCII text, so a corporate name
        // such as A&B arrives as A%26B instead of splitting into an extra parameter.
        setMethod("http://m.carrier-service.example/zt/save/saveAppointment" + "?corporateName=" + Uri.encode(corporateName) + "&contacts=" + Uri.encode(contacts) + "&phone=" + Uri.encode(phone)
                + "&telephone=" + Uri.encode(telephone) + "&email=" + Uri.encode(email) + "&address=" + Uri.encode(address));

        // The logged form uses the raw, unencoded values, so it is readable but differs from the
        // URL actually set.
        LogUtils.d("json==" + "http://m.carrier-service.example/zt/save/saveAppointment" + "?corporateName=" + corporateName + "&contacts=" + contacts + "&phone="
                + phone + "&telephone=" + telephone + "&email=" + email + "&address=" + address);

    }

    @Override
    public String handlerResult(JSONObject json) throws JSONException {
        String respCode = json.optString("respCode");
        LogUtils.d("json==" + json.toString());
        return respCode;
    }

}
