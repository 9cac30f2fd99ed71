/*
 * Loads the network types for one in-net mode and turns the reply's result array into a list of
 * SalesPromotionNetTypeEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QryNetTypeAPI extends BaseAPI {
    public QryNetTypeAPI(Context context, List<NameValuePair> params, String inNetMode) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/select/qryNetType?inNetMode=" + inNetMode);
        LogUtils.d("=======http://m.mobilehall.example/zt/select/qryNetType");
    }

    @Override
    public List<SalesPromotionNetTypeEntity> handlerResult(JSONObject jsonObject) throws JSONException {
        LogUtils.d("====获取网络制式===" + jsonObject.toString());
        List<SalesPromotionNetTypeEntity> entities = new ArrayList<SalesPromotionNetTypeEntity>();
        try {
            // The reply is parsed again from its own text into a separate JSONObject, so every
            // read below works on that copy.
            JSONObject json = new JSONObject(jsonObject.toString());
            JSONArray resultJson = json.optJSONArray("result");
            JSONObject mdfyJson;
            SalesPromotionNetTypeEntity entity;
            if (resultJson != null && resultJson.length() != 0) {
                JSONArray jsonArray = json.optJSONArray("result");
                for (int i = 0, length = jsonArray.length(); i < length; i++) {
                    mdfyJson = (JSONObject) jsonArray.opt(i);
                    entity = new SalesPromotionNetTypeEntity();
                    entity.setNetType(mdfyJson.optString("netType"));
                    entity.setProviderName(mdfyJson.optString("providerName"));
                    entity.setNetworkSystem(mdfyJson.optString("networkSystem"));
                    entity.setNetTypeCode(mdfyJson.optString("netTypeCode"));
                    entity.setProviderCode(mdfyJson.optString("providerCode"));
                    // defaultTag is read twice: as text into defaultTag and as a number into
                    // defaultTags. optInt coerces where it can and falls back to 0, so "1" gives 1
                    // while a missing value or "Y" gives 0.
                    entity.setDefaultTag(mdfyJson.optString("defaultTag"));
                    entity.setDefaultTags(mdfyJson.optInt("defaultTag"));
                    entities.add(entity);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entities;
    }
}
