/*
 * Fetches the list of open areas with no query parameters. Each element of the reply's result
 * array becomes a CityInfo inside a CityListEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.getcitylist.CityInfo;
import com.lanmetec.zt.entity.getcitylist.CityListEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询开放地区列表
 */
public class QryCityListAPI extends BaseAPI {

    public QryCityListAPI(Context context, List<NameValuePair> params) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/select/qryOpenInfo");
    }

    @Override
    public CityListEntity handlerResult(JSONObject jsonObject) throws JSONException {
        CityListEntity entity = new CityListEntity();
        List<CityInfo> city = new ArrayList<CityInfo>();
        // optJSONArray returns null when result is missing or is not an array. The loop condition
        // checks for that, so such a reply gives an entity with an empty city list.
        JSONArray jsonArray = jsonObject.optJSONArray("result");
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            JSONObject jsonObject2 = jsonArray.optJSONObject(i);
            CityInfo city1 = new CityInfo();
            // Ids are assigned by position starting at 1, so the third element gets id 3, whatever
            // id the JSON may carry.
            city1.setId(i + 1);
            city1.setAreaName(jsonObject2.optString("areaName"));
            city1.setAreaLevel(jsonObject2.optString("areaLevel"));
            city1.setAreaCode(jsonObject2.optString("areaCode"));
            city1.setParentAreaCode(jsonObject2.optString("parentAreaCode"));
            city1.setAreaFrame(jsonObject2.optString("areaFrame"));
            city.add(city1);
        }

        entity.setCityList(city);
        return entity;
    }

}
