/*
 * Placeholder API that sets no URL and whose handlerResult returns null for any input; the
 * protected constructor limits creation to subclasses and this package.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空的API，不用于数据请求
 */
public class TempAPI extends BaseAPI {
    protected TempAPI(Context context) {
        super(context);
    }

    @Override
    public Object handlerResult(JSONObject json) throws JSONException {
        return null;
    }

}
