/*
 * The result never comes from the server reply. handlerResult ignores its json argument and parses
 * the bundled raw resource route into a RouteInfoEntity with Gson. It returns null when reading
 * the resource fails. The constructor still sets a URL carrying the tradeId.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.qryrouteinfo.RouteInfoEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省份编码，从本地 raw 资源读取
 */
public class WtQryRouteInfoAPI extends BaseAPI {
	public WtQryRouteInfoAPI(Context context,List<NameValuePair> params, String tradeId) {
		super(context, params);
		setMethod("http://m.carrier-service.example/zt/select/wtQryRouteInfo" +"?tradeId="+tradeId);
	}
	@Override
	public RouteInfoEntity handlerResult(JSONObject json) throws JSONException {
		InputStream inputStream = null;
		BufferedReader reader = null;
		try {
			StringBuilder sb = new StringBuilder();
			// context here is the field inherited from BaseAPI, set by the super constructor call.
			inputStream = context.getResources().openRawResource(R.raw.route);
			reader = new BufferedReader(new InputStreamReader(inputStream));
			String str = null;
			// readLine strips line breaks, so the lines are joined with no separator; for JSON
			// this only removes whitespace between tokens.
			while ((str = reader.readLine()) != null) {
				sb.append(str);
			}
			return new Gson().fromJson(sb.toString().trim(), RouteInfoEntity.class);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// If closing the stream throws, the reader close is skipped and the error is only
			// printed.
			try {
				if (inputStream != null)
					inputStream.close();
				if(reader != null)
					reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		 
		// Reached only after an IOException, since a Gson parse error is a runtime exception and
		// is not caught here.
		return null;
	}

}
