/*
 * Fetches a user's bill for one phone number and billing cycle and builds a
 * QueryBillInformation2Entity. Each element of the reply's result array becomes one Results,
 * carrying customer, cycle, fee and time fields plus a flat list of DetailGN line items.
 * handlerResult delegates to parseJsonByJSONOBJ, which reads detail entries up to two levels deep.
 * The billDetal field holds the line items of the entry being parsed, so concurrent parses on one
 * instance would share it.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.querybillinformation2.DetailGN;
import com.lanmetec.zt.entity.querybillinformation2.QueryBillInformation2Entity;
import com.lanmetec.zt.entity.querybillinformation2.Results;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户账单详细
 */
public class QryUserBillInfoAPI extends BaseAPI {

    public QryUserBillInfoAPI(Context context, List<NameValuePair> params, String phoneNumber, String bill_cycle) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/detail/qryUserBillInfo?phoneNumber=" + phoneNumber + "&bill_cycle=" + bill_cycle);
    }

    /**
     * A new list is created at the start of each result entry. Each Results keeps its own list
     * through setDetail, so items from a later entry never land in an earlier one.
     */
    List<DetailGN> billDetal = null;

    @Override
    public QueryBillInformation2Entity handlerResult(JSONObject jsonObject) throws JSONException {
        return parseJsonByJSONOBJ(jsonObject);

    }

    /**
     * Returns null only when getJSONObject throws because a detail element is not an object. A
     * missing or empty result array still gives an entity with respCode and respDesc, but
     * setResult is never called.
     */
    private QueryBillInformation2Entity parseJsonByJSONOBJ(JSONObject jsonObject) {
        try {
            QueryBillInformation2Entity entity = new QueryBillInformation2Entity();
            entity.setRespCode(jsonObject.optString("respCode"));
            entity.setRespDesc(jsonObject.optString("respDesc"));
            List<Results> results = new ArrayList<Results>();
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                billDetal = new ArrayList<DetailGN>();
                JSONObject resultsO = jsonArray.optJSONObject(i);
                Results result = new Results();
                result.setCustId(resultsO.optString("custId"));
                result.setCustName(resultsO.optString("custName"));
                result.setCycleId(resultsO.optString("cycleId"));
                result.setDiscountFee(resultsO.optString("discountFee"));
                result.setOldMothOweFee(resultsO.optString("oldMothOweFee"));
                result.setOweFee(resultsO.optString("oweFee"));
                result.setTotalFee(resultsO.optString("totalFee"));
                result.setStartTime(resultsO.optString("startTime"));
                result.setEndTime(resultsO.optString("endTime"));
                // For each outer detail element, a non-empty nested detail array makes its
                // children the line items and skips the parent's own fields; otherwise the element
                // itself becomes one item. For example, [{A, detail:[a1,a2]}, {B}] yields a1, a2,
                // B.
                JSONArray detail = resultsO.optJSONArray("detail");
                if (detail != null && detail.length() > 0) {
                    for (int j = 0; j < detail.length(); j++) {
                        JSONObject jsonObjectA = detail.getJSONObject(j);
                        if (jsonObjectA.optJSONArray("detail") != null && jsonObjectA.optJSONArray("detail").length() > 0) {
                            for (int k = 0; k < jsonObjectA.optJSONArray("detail").length(); k++) {
                                JSONObject jsonObjectA2 = jsonObjectA.optJSONArray("detail").getJSONObject(k);
                                DetailGN detailGN = new DetailGN();
                                detailGN.setItemCode(jsonObjectA2.optString("itemCode"));
                                // The JSON's itemName and totalFee go into the DetailGN's item and
                                // fee properties.
                                detailGN.setItem(jsonObjectA2.optString("itemName"));
                                detailGN.setFee(jsonObjectA2.optString("totalFee"));
                                detailGN.setDiscountFee(jsonObjectA2.optString("discountFee"));
                                billDetal.add(detailGN);
                            }
                        } else {
                            DetailGN detailGN = new DetailGN();
                            detailGN.setItemCode(jsonObjectA.optString("itemCode"));
                            detailGN.setItem(jsonObjectA.optString("itemName"));
                            detailGN.setFee(jsonObjectA.optString("totalFee"));
                            detailGN.setDiscountFee(jsonObjectA.optString("discountFee"));
                            billDetal.add(detailGN);
                        }
                    }
                }

                result.setDetail(billDetal);
                results.add(result);
                // The same growing list is passed to setResult on every pass, so after the loop it
                // holds every entry.
                entity.setResult(results);
            }
            LogUtils.d("==================" + entity.toString());
            return entity;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void getDetail(JSONArray detail) throws JSONException {
        LogUtils.d("wwww-----------" + detail.length());
        if (detail != null && detail.length() > 0) {
            for (int j = 0; j < detail.length(); j++) {

                JSONObject jsonObjectA = detail.getJSONObject(j);

                LogUtils.d("wwww2-----------" + jsonObjectA.getJSONArray("detail").length());

                if (jsonObjectA.getJSONArray("detail") != null && jsonObjectA.getJSONArray("detail").length() > 0) {
                    getDetail(jsonObjectA.getJSONArray("detail"));
                } else {
                    DetailGN detailGN = new DetailGN();
                    detailGN.setItemCode(jsonObjectA.optString("itemCode"));
                    detailGN.setItem(jsonObjectA.optString("itemName"));
                    detailGN.setFee(jsonObjectA.optString("totalFee"));
                    detailGN.setDiscountFee(jsonObjectA.optString("discountFee"));
                    billDetal.add(detailGN);
                }
            }
        }


    }


}
