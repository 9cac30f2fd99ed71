/*
 * Fetches the details of one order by tradeId and flattens the reply into a
 * MicroQryOrderDetailEntity. respCode is always stored. On "0000", the state codes, remark and
 * accept date come from the first element of result.trade, and the customer identity data from the
 * first element of result.tradeCustPerson. Any other code stores only respDesc.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.qrytradeinfo.MicroQryOrderDetailEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 查询订单详情
 */
public class MicroQryOrderDetailAPI extends BaseAPI {

	public MicroQryOrderDetailAPI(Context context, List<NameValuePair> acLabels, String tradeId) {
		super(context, acLabels);
		setMethod("http://m.shop.example/zt" + "/micro/microQryOrderDetail" + "?tradeId="+tradeId);
		LogUtils.d("http://m.shop.example/zt" + "/micro/microQryOrderDetail" );
	}

	@Override
	public MicroQryOrderDetailEntity handlerResult(JSONObject json) throws JSONException {
		LogUtils.d("掌厅订单详情1111========" + json.toString());
		MicroQryOrderDetailEntity detailEnt = new MicroQryOrderDetailEntity();
		JSONObject jsonobject = new JSONObject(json.toString());
		String respCode = jsonobject.optString("respCode");
		detailEnt.setRespCode(respCode);
		String respDesc = jsonobject.optString("respDesc");
		// On "0000" both arrays must exist and hold at least one object, since getJSONObject(0)
		// throws JSONException on an empty array.
		if("0000".equals(respCode)){
			// Only index 0 is read, so later entries are ignored; for example, a reply with two
			// trades yields the first trade's codes.
			String str_subscribeStateCode = jsonobject.optJSONObject("result").optJSONArray("trade").getJSONObject(0).optString("subscribeStateCode");
			String str_remark = jsonobject.optJSONObject("result").optJSONArray("trade").getJSONObject(0).optString("remark");
			String str_acceptDate = jsonobject.optJSONObject("result").optJSONArray("trade").getJSONObject(0).optString("acceptDate");
			String str_nextDealStateCode = jsonobject.optJSONObject("result").optJSONArray("trade").getJSONObject(0).optString("nextDealStateCode");
			jsonobject.optJSONObject("result").optJSONArray("tradeCustPerson").getJSONObject(0).optString("tradeId");
			// psptPhotoA and psptPhotoB are copied as the strings sent, with no decoding here.
			String str_psptId = jsonobject.optJSONObject("result").optJSONArray("tradeCustPerson").getJSONObject(0).optString("psptId");
			String str_psptPhotoA = jsonobject.optJSONObject("result").optJSONArray("tradeCustPerson").getJSONObject(0).optString("psptPhotoA");
			String str_psptPhotoB = jsonobject.optJSONObject("result").optJSONArray("tradeCustPerson").getJSONObject(0).optString("psptPhotoB");
			String str_colInfo2 = jsonobject.optJSONObject("result").optJSONArray("tradeCustPerson").getJSONObject(0).optString("colInfo2");
			String str_custName = jsonobject.optJSONObject("result").optJSONArray("tradeCustPerson").getJSONObject(0).optString("custName");
			detailEnt.setSubscribeStateCode(str_subscribeStateCode);
			detailEnt.setRemark(str_remark);
			detailEnt.setAcceptDate(str_acceptDate);
			detailEnt.setNextDealStateCode(str_nextDealStateCode);
			detailEnt.setPsptId(str_psptId);
			detailEnt.setPsptPhotoA(str_psptPhotoA);
			detailEnt.setPsptPhotoB(str_psptPhotoB);
			detailEnt.setColInfo2(str_colInfo2);
			detailEnt.setCustName(str_custName);
		}else{
			// respDesc is kept only on failure, so a successful entity leaves it unset.
			detailEnt.setRespDesc(respDesc);
		}
		return detailEnt;
	}

}
