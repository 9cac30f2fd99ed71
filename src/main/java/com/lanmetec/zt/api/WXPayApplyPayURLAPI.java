/*
 * Requests payment data from the address held in Urls.PAYURL for an order serial and its MAC
 * value, and maps the whole reply onto a WXPAYEntity with a plain Gson instance.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lanmetec.zt.api.params.Urls;
import com.lanmetec.zt.entity.WXPAYEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WXPayApplyPayURLAPI extends BaseAPI {

    /**
     * @param OrderreqTranseq 商户流水号
     * @param MAC             密文
     */
    public WXPayApplyPayURLAPI(Context context, List<NameValuePair> params, String OrderreqTranseq, String MAC) {
        super(context, params);

        // Both values go into the query string as given, so they are expected to be URL-safe
        // already.
        setMethod(Urls.PAYURL + "?OrderreqTranseq=" + OrderreqTranseq + "&MAC=" + MAC);

    }

    @Override
    public WXPAYEntity handlerResult(JSONObject res) throws JSONException {
        // The org.json object is turned back into text so that Gson can parse it; a new Gson is
        // created on each call.
        Gson gson = new Gson();
        return gson.fromJson(res.toString(), WXPAYEntity.class);
    }

}
