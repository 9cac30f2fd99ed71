/*
 * Asks for a payment URL for an order by putting the order sequence and MAC into the query string
 * of Urls.PAYURL, and returns the reply's params field as text.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.api.params.Urls;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

//获取支付url
public class ALiPayApplyPayURLAPI extends BaseAPI {

	public ALiPayApplyPayURLAPI(Context context, List<NameValuePair> acLabels,String str_Reqtransed,String str_MAC) {
		super(context, acLabels);
		setMethod(Urls.PAYURL+"?OrderreqTranseq="+str_Reqtransed+"&MAC="+str_MAC);
	}

	@Override
	public String handlerResult(JSONObject json) throws JSONException {
		String getstr=json.optString("params");
		return getstr;
		 
	}

}
