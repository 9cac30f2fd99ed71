/*
 * Fetches the discounts held by a phone number and turns the JSON reply into a
 * BillValueSumListEntity holding two lists. One list holds bill value sums, each with Detailinfo2
 * entries, and the other holds transfer value sums, each with Detailinfo entries. Parsing is done
 * by hand, field by field with optString, and only when respCode is "0000". The two lists and the
 * result entity are instance fields, so every call of handlerResult on one instance returns the
 * same object.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumListEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.Detailinfo;
import com.lanmetec.zt.entity.qrybillvaluesum.Detailinfo2;
import com.lanmetec.zt.entity.qrybillvaluesum.TransferValueSumEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心7 优惠查询
 */
public class BillValueSumAPI extends BaseAPI {

	/**
	 * Stays null unless a "0000" reply carries at least one billValueSum entry; it is then
	 * replaced on each such call, not appended to.
	 */
	List<BillValueSumEntity> billValueSumList;
	List<TransferValueSumEntity> TransferValueSumList;
	/**
	 * Created once with the instance; handlerResult fills and returns this same object.
	 */
	BillValueSumListEntity billValueSumListEntity = new BillValueSumListEntity();

	public BillValueSumAPI(Context context, List<NameValuePair> acLabels, String phone) {
		super(context, acLabels);
		setMethod("http://m.shop.example/zt" + "/micro/microQryMyDiscnt" + "?serialNumber=" + phone);
	}

	@Override
	public BillValueSumListEntity handlerResult(JSONObject json) throws JSONException {
		LogUtils.d("结果" + json.toString());
		JSONObject jobj = new JSONObject(json.toString());
		String str_respCode = jobj.optString("respCode");
		// Any other code skips parsing, and the lists set below keep whatever they held before,
		// which is null on a first call.
		if ("0000".equals(str_respCode)) {
			JSONObject jobjResult = jobj.optJSONObject("result");
			// With "0000", result and both arrays must be present, since getJSONArray throws
			// JSONException if a key is missing or is not an array.
			JSONArray ja_BillValueSum = jobjResult.getJSONArray("billValueSum");
			JSONArray ja_transferValueSum = jobjResult.getJSONArray("transferValueSum");

			if (ja_BillValueSum.length() > 0) {
				billValueSumList = new ArrayList<BillValueSumEntity>();
				for (int i = 0; i < ja_BillValueSum.length(); i++) {
					BillValueSumEntity billValueSumEntity = new BillValueSumEntity();
					JSONObject bilivalSum = ja_BillValueSum.optJSONObject(i);
					billValueSumEntity.setDiscntName(bilivalSum.optString("discntName"));
					billValueSumEntity.setDiscntType(bilivalSum.optString("discntType"));
					billValueSumEntity.setDiscntTypename(bilivalSum.optString("discntTypename"));
					billValueSumEntity.setEndDate(bilivalSum.optString("endDate"));
					billValueSumEntity.setInfonum(bilivalSum.optString("infonum"));
					// Each entry must carry a Detailinfo array; when that array is empty,
					// setDetailinfo2 is not called and the entity keeps its default.
					JSONArray ja_Detailinfo = bilivalSum.getJSONArray("Detailinfo");
					if (ja_Detailinfo.length() > 0) {

						List<Detailinfo2> detailinfoList = new ArrayList<Detailinfo2>();
						for (int j = 0; j < ja_Detailinfo.length(); j++) {
							Detailinfo2 detailinfo = new Detailinfo2();
							JSONObject detailinfo2 = ja_Detailinfo.optJSONObject(j);
							detailinfo.setBaseValue(detailinfo2.optString("baseValue"));
							detailinfo.setBillId(detailinfo2.optString("billId"));
							detailinfo.setBillType(detailinfo2.optString("billType"));
							detailinfo.setLeftValue(detailinfo2.optString("leftValue"));
							detailinfo.setUsedValue(detailinfo2.optString("usedValue"));

							detailinfoList.add(detailinfo);

						}
						billValueSumEntity.setDetailinfo2(detailinfoList);
					}
					// Example: a reply with two billValueSum entries, the first with three
					// Detailinfo items, gives a list of two entities, the first holding three
					// Detailinfo2 objects.
					billValueSumList.add(billValueSumEntity);
				}
			}

			if (ja_transferValueSum.length() > 0) {
				TransferValueSumList = new ArrayList<TransferValueSumEntity>();
				for (int i = 0; i < ja_transferValueSum.length(); i++) {
					TransferValueSumEntity transferValueSumEntity = new TransferValueSumEntity();
					JSONObject TransferValSum = ja_transferValueSum.optJSONObject(i);
					transferValueSumEntity.setBaseValue(TransferValSum.optString("baseValue"));
					transferValueSumEntity.setBillId(TransferValSum.optString("billId"));
					transferValueSumEntity.setLeftValue(TransferValSum.optString("leftValue"));
					transferValueSumEntity.setUsedValue(TransferValSum.optString("usedValue"));
					// Transfer entries use the same Detailinfo key but map onto Detailinfo, which
					// also reads discount name and type, start and end dates and the isRollOver
					// flag.
					JSONArray ja_Detailinfo = TransferValSum.getJSONArray("Detailinfo");
					if (ja_Detailinfo.length() > 0) {
						List<Detailinfo> detailinfoList = new ArrayList<Detailinfo>();
						for (int j = 0; j < ja_Detailinfo.length(); j++) {
							Detailinfo detailinfo = new Detailinfo();
							JSONObject detailinfo2 = ja_Detailinfo.optJSONObject(j);
							detailinfo.setBaseValue(detailinfo2.optString("baseValue"));
							detailinfo.setBillId(detailinfo2.optString("billId"));
							detailinfo.setBillType(detailinfo2.optString("billType"));
							detailinfo.setDiscntName(detailinfo2.optString("discntName"));
							detailinfo.setDiscntType(detailinfo2.optString("discntType"));
							detailinfo.setDiscntTypename(detailinfo2.optString("discntTypename"));
							detailinfo.setEndDate(detailinfo2.optString("endDate"));
							detailinfo.setIsRollOver(detailinfo2.optString("isRollOver"));
							detailinfo.setLeftValue(detailinfo2.optString("leftValue"));
							detailinfo.setStartDate(detailinfo2.optString("startDate"));
							detailinfo.setUsedValue(detailinfo2.optString("usedValue"));
							detailinfoList.add(detailinfo);
						}

						transferValueSumEntity.setDetailinfo(detailinfoList);

					}
					TransferValueSumList.add(transferValueSumEntity);
				}
			}

		}
		// Both lists are set even when null; on a first call, a "0000" reply with an empty
		// transferValueSum array leaves TransferValueSum null rather than empty.
		billValueSumListEntity.setBillValueSum(billValueSumList);
		billValueSumListEntity.setTransferValueSum(TransferValueSumList);

		return billValueSumListEntity;
	}

}
