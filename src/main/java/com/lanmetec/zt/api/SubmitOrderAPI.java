package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.api.params.SelectSubmitOrderParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入网提交订单
 */
public class SubmitOrderAPI extends BaseAPI {
    public SubmitOrderAPI(Context context, List<NameValuePair> params) {
        super(context, params);
        setMethod("http://m.carrier-service.example/zt/select/submitOrder");
    }

    public SubmitOrderAPI(Context context, SelectSubmitOrderParam param) {
        super(context, param);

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
                "&custName=" + enc(param.getCustName()) +
                "&psptPhotoA=" + param.getPsptPhotoA() +
                "&psptPhotoB=" + param.getPsptPhotoB() +
                "&postAddress=" + enc(param.getPostAddress()) +
                "&phone=" + param.getPhone() +
                "&email=" + param.getEmail() +
                "&routeProvinceCode=" + param.getRouteProvinceCode() +
                "&routeRegionCode=" + param.getRouteRegionCode()+
                "&packageKindCode="+param.getPackageKindCode()+
                "&remark="+enc(param.getRemark())+
                "&psptAddr="+enc(param.getPsptAddr())+
                "&faxNbr="+param.getFaxNbr()+
                "&groupCode="+param.getGroupCode()+
                "&postCode="+param.getPostCode()+
                "&postPerson="+enc(param.getPostPerson())+
                "&uremark="+enc(param.getUremark());

        setMethod("http://m.carrier-service.example/zt/select/submitOrder" + url);
    }

    private static String enc(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public String handlerResult(JSONObject json) throws JSONException {

        String respCode = json.getString("respCode");
        String respDesc = json.getString("respDesc");
        if ("9999".equals(respCode)) {
            return "error" + respDesc;
        }
        JSONObject json1 = json.optJSONObject("result");
        String tradeId = json1.optString( "tradeId" );
        return tradeId;


    }
}
