/*
 * Unwraps backend replies shaped as respCode, respDesc and result, and hands the result to Gson.
 * respCode "0000" yields the result and sets the static lastSucceeded to true; other codes log
 * respDesc and set it to false. Json2Bean and Json2Arr run getJsonResult first, so a failed reply
 * reaches Gson as null. getGsonBoolean reads the flag left by the latest parse, which every caller
 * shares.
 */
package com.lanmetec.zt.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {

    /**
     * A null reply or a JSONException leaves this flag unchanged, so it may still describe an
     * earlier call.
     */
    public static boolean lastSucceeded;

    public static <T> T Json2Bean(JSONObject json, Class<T> myClass) {
        String gsonText = getJsonResult(json);
        return new Gson().fromJson(gsonText, myClass);
    }

    public static <T> List<T> Json2Arr(JSONObject json,
            Class<T> myclass) {
        String gsonText = getJsonResult(json);
        T t = new Gson().fromJson(gsonText, new TypeToken<T>() {
        }.getType());
        return (List<T>) t;
    }

    /**
     * The string is parsed first; text that isn't a JSON object is printed and gives null.
     */
    public static <T> T Json2Bean(String json, Class<T> myClass) {
        try {
            return Json2Bean(new JSONObject(json), myClass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回后台返回的result信息，失败时记录失败信息并返回null
     * 
     * @param response_json
     * @return
     */
    public static String getJsonResult(JSONObject response_json) {
        try {
            if (response_json != null) {
                // optString gives "" for a missing field, so a reply without respCode falls to the
                // failure branch.
                String code = response_json.optString("respCode");
                String msg = response_json.optString("respDesc");

                if ("0000".equals(code)) {
                    lastSucceeded = true;
                    // lastSucceeded is already true here, so a "0000" reply lacking a result
                    // object throws, is caught below and returns null with the flag still true.
                    JSONObject json = response_json.getJSONObject("result");
                    if (json.toString() != null) {
                        return json.toString();
                    }else {
                        return msg;
                    }
                } else if ("9999".equals(code)) {
                    LogUtils.e( msg);
                    lastSucceeded = false;
                    return null;
                } else {
                    LogUtils.e( msg);
                    lastSucceeded = false;
                    return null;
                }
            } else {
                String msg= null;
                if (msg != null) {
                    if ("100".equals(msg)) {
                        LogUtils.e( msg);
                        lastSucceeded = false;
                        return null;
                    } else {
                        LogUtils.e( msg);
                        lastSucceeded = false;
                        return null;
                    }
                } else {
                    LogUtils.e("json为null");
                    return null;
                }

            }
        } catch (JSONException e) {
            LogUtils.e("获得json字段错误");
            return null;
        }
    }

    /**
     * 获得json数组形式的json结果
     * 
     * @param response_json
     * @return
     */
    public static JSONArray getJsonResult2(JSONObject response_json) {
        try {
            if (response_json == null) {
                LogUtils.e("json为null");
                return null;
            }
            // Unlike getJsonResult, getString throws when respCode or respDesc is missing; that is
            // caught below and leaves the flag as it was.
            String code = response_json.getString("respCode");
            String msg = response_json.getString("respDesc");
            if ("0000".equals(code)) {
                lastSucceeded = true;
                // optJSONArray gives null when result is absent or not an array, so success can
                // still return null.
                JSONArray json = response_json.optJSONArray("result");

                return json;
            } else if ("9999".equals(code)) {
                LogUtils.e( msg);
                lastSucceeded = false;
                return null;
            }
            // Codes other than "0000" and "9999" return null and set the flag to false.
            LogUtils.e( msg);
            lastSucceeded = false;
            return null;
        } catch (JSONException e) {
            LogUtils.e("获得json字段错误");
            return null;
        }
    }

    public static boolean getGsonBoolean() {
        return lastSucceeded;
    }
}
