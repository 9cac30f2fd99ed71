/*
 * Updates a customer's phone and address by customer id and returns only the reply's respCode,
 * which is an empty string if absent.
 */
package com.lanmetec.zt.api;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改用户资料
 */
public class UpdateCustInfoAPI extends BaseAPI {

    public UpdateCustInfoAPI( Context context, List<NameValuePair> params, String custId, String phone, String address ) {
        super( context, params );
        // Only address is escaped with Uri.encode, so it may hold spaces or non-ASCII text; custId
        // and phone are appended verbatim.
        setMethod("http://m.carrier-service.example/zt/user/updateCustInfo"
                + "?custId=" + custId + "&phone=" + phone + "&address=" + Uri.encode(address));

    }

    @Override
    public String handlerResult( JSONObject json ) throws JSONException {
        return json.optString("respCode");
    }

}
