/*
 * Submits an order to the submitOrder endpoint and returns either the new tradeId or an error
 * string. The first constructor points at the bare URL and relies on the params list. The second
 * builds a long query string from a SelectSubmitOrderParam. For handlerResult, respCode 9999
 * yields the text error followed by respDesc. Any other respCode yields the tradeId inside the
 * result object.
 */
package com.lanmetec.zt.api;

import android.content.Context;
import android.net.Uri;

import com.lanmetec.zt.api.params.SelectSubmitOrderParam;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入网提交订单
 */
public class SubmitOrderAPI extends BaseAPI {
    /**
     * No query string is added, so request data can only come from the params list given to the
     * super constructor.
     */
    public SubmitOrderAPI(Context context, List<NameValuePair> params) {
        super(context, params);
        setMethod("http://m.carrier-service.example/zt/select/submitOrder");
    }

    public SubmitOrderAPI(Context context, SelectSubmitOrderParam param) {
        super(context, param);

        // Only the free-text values go through Uri.encode: custName, postAddress, remark,
        // psptAddr, postPerson and uremark. Codes, ids, fees, photo values, phone and email are
        // appended in their raw string form.
        String url = "?tradeId=" + param.getTradeId() +
                "&subscribeId=" + param.getSubscribeId() +
                "&tradeTypeCode=" + param.getTradeTypeCode() +
                "&inModeCode=" + param.getInModeCode() +
                "&packageId=" + param.getPackageId() +
                "&brandCode=" + param.getBrandCode() +
                "&netTypeCode=" + param.getNetTypeCode() +
                "&serialNumber=" + param.getSerialNumber() +
                "&providerCode=" + param.getProviderCode() +
                "&termIp=" + param.getTermIp() +
                "&haseFee=" + param.getHaseFee() +
                "&packageFee=" + param.getPackageFee() +
                "&preFee=" + param.getPreFee() +
                "&feeSum=" + param.getFeeSum() +
                "&termFee=" + param.getTermFee() +
                "&simCardType=" + param.getSimCardType() +
                "&simCardNo=" + param.getSimCardNo() +
                "&haseCard=" + param.getHaseCard() +
                "&psptTypeCode=" + param.getPsptTypeCode() +
                "&psptId=" + param.getPsptId() +
                "&custName=" + Uri.encode(param.getCustName()) +
                "&psptPhotoA=" + param.getPsptPhotoA() +
                "&psptPhotoB=" + param.getPsptPhotoB() +
                "&postAddress=" + Uri.encode(param.getPostAddress()) +
                "&phone=" + param.getPhone() +
                "&email=" + param.getEmail() +
                "&routeProvinceCode=" + param.getRouteProvinceCode() +
                "&routeRegionCode=" + param.getRouteRegionCode()+
                "&packageKindCode="+param.getPackageKindCode()+
                "&remark="+Uri.encode(param.getRemark())+
                "&psptAddr="+Uri.encode(param.getPsptAddr())+
                "&faxNbr="+param.getFaxNbr()+
                "&groupCode="+param.getGroupCode()+
                "&postCode="+param.getPostCode()+
                "&postPerson="+Uri.encode(param.getPostPerson())+
                "&uremark="+Uri.encode(param.getUremark());

        setMethod("http://m.carrier-service.example/zt/select/submitOrder" + url);
    }

    @Override
    public String handlerResult(JSONObject json) throws JSONException {

        // Unlike optString, getString throws JSONException when respCode or respDesc is missing,
        // so such a reply ends in an exception rather than a return value.
        String respCode = json.getString("respCode");
        String respDesc = json.getString("respDesc");
        // No separator is added: respCode 9999 with respDesc "no stock" returns "errorno stock",
        // and callers detect failure by the error prefix.
        if ("9999".equals(respCode)) {
            return "error" + respDesc;
        }
        // Every respCode other than 9999 is treated as success, and an absent tradeId key yields
        // an empty string through optString.
        JSONObject json1 = json.optJSONObject("result");
        String tradeId = json1.optString( "tradeId" );
        return tradeId;


    }
}
