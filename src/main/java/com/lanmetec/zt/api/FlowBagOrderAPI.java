/*
 * Lists the discounts a phone number may choose for a discount type. The reply's result is parsed
 * as a JSON object, each entry of its discnts array becomes a Discnts, and the list is returned
 * inside a FlowBagOrderEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.flowbagorder.Discnts;
import com.lanmetec.zt.entity.flowbagorder.FlowBagOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *   流量包可选优惠查询 接口
 */
public class FlowBagOrderAPI extends BaseAPI {

	public FlowBagOrderAPI(Context context, List<NameValuePair> acLabels, String phoneNumber,
			String discntType) {
		super(context, acLabels);
		setMethod("http://m.shop.example/zt"+"/micro/microChoiceElements" + "?phoneNumber=" + phoneNumber
				+ "&discntType=" + discntType);
	}

	@Override
	public FlowBagOrderEntity handlerResult(JSONObject json) throws JSONException {
		FlowBagOrderEntity flowBagOrderEntity = new FlowBagOrderEntity();
		List<Discnts> discntsList = new ArrayList<Discnts>();
		String str_result = json.optString("result");
		// result may be a nested object or a string of JSON, since optString turns an object into
		// its JSON text; anything that does not parse as an object makes the constructor throw
		// JSONException.
		JSONObject jobjResult = new JSONObject(str_result);
		JSONArray ja_discnts = jobjResult.optJSONArray("discnts");
		if (ja_discnts == null) {
			// A missing discnts array gives an empty list, never null.
			ja_discnts = new JSONArray();
		}
		LogUtils.d("discnts" + ja_discnts.toString());
		for (int i = 0; i < ja_discnts.length(); i++) {
			// Each element must be an object; the discntAmout key is read as spelled.
			JSONObject joboption = ja_discnts.optJSONObject(i);
			Discnts discnts = new Discnts();
			discnts.setDiscntId(joboption.optString("discntId"));
			discnts.setDiscntName(joboption.optString("discntName"));
			discnts.setDiscntAmout(joboption.optString("discntAmout"));
			discnts.setModifyTag(joboption.optString("modifyTag"));
			discntsList.add(discnts);
		}
		
		flowBagOrderEntity.setDiscnts(discntsList);
		LogUtils.d("entity"+flowBagOrderEntity.toString());
		return flowBagOrderEntity ;
	}

}
