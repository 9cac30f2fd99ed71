package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
        setMethod("http://m.carrier-service.example/zt/save/saveAppointment" + "?corporateName=" + encode(corporateName) + "&contacts=" + encode(contacts) + "&phone=" + encode(phone)
                + "&telephone=" + encode(telephone) + "&email=" + encode(email) + "&address=" + encode(address));

        LogUtils.d("json==" + "http://m.carrier-service.example/zt/save/saveAppointment" + "?corporateName=" + corporateName + "&contacts=" + contacts + "&phone="
                + phone + "&telephone=" + telephone + "&email=" + email + "&address=" + address);

    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public String handlerResult(JSONObject json) throws JSONException {
        String respCode = json.optString("respCode");
        LogUtils.d("json==" + json.toString());
        return respCode;
    }

}
