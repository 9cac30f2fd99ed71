/*
 * Requests the sharing-phone address data for one number and binds the whole reply to a
 * MobileNoTrackEntity through GsonUtil.Json2Bean. The name-value list goes to the base
 * constructor, and fxphone is the only query parameter in the URL.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.qresharingphoneaddress.MobileNoTrackEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileNoTrackAPI extends BaseAPI {

    public MobileNoTrackAPI(Context context, List<NameValuePair> params, String fxphone) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/user/qreSharingPhoneAddress?fxphone=" + fxphone);
    }

    @Override
    public MobileNoTrackEntity handlerResult(JSONObject jsonObject) throws JSONException {
        return GsonUtil.Json2Bean(jsonObject, MobileNoTrackEntity.class);
    }

}
