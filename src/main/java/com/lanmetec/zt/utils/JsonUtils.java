/*
 * Converts between JSON and objects with Gson. The parse methods return null for null input, and
 * the String one also returns null for empty text.
 */
package com.lanmetec.zt.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class JsonUtils {

    static Gson gson=new Gson();

    public static <T> T parserJsonStringToObject(String result,Class<T> object){
        if(result!=null && !"".equals(result)){
            return gson.fromJson(result, object);
        }
        return null;
    }

    public static <T> T parserJsonStringToObject(JSONObject result,Class<T> object){
        if(result == null) return null;
        String string=result.toString();
        return gson.fromJson(string, object);
    }

    public static String requestObjectBean(Object object){
        if(object ==null) return null;
        // Null input gives null rather than Gson's "null" text.
        return new Gson().toJson(object);
    }
}
