/*
 * Sends a prepaid card recharge for a serial number, with card amount, type, number, province and
 * region codes in the query string. Only the reply's respCode is returned; the result field is
 * read just for logging.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一点通预付款充值接口
 */
public class CardPayAPI extends BaseAPI {

    public CardPayAPI(Context context, List<NameValuePair> acLabels, String serialNumber,
            String cardAmount, String cardPassword, String cardType, String cardNum, String provinceCode,
            String regionCode) {
        super(context, acLabels);
        // Values are concatenated as given, so each must already be URL-safe.
        setMethod("http://m.shop.example/zt" + "/order/ivrTradeCardPay" + "?serialNumber=" + serialNumber + "&cardAmount="
                + cardAmount + "&cardType=" + cardType + "&cardNum="
                + cardNum + "&provinceCode=" + provinceCode + "&regionCode=" + regionCode);
        LogUtils.d("CardPayAPI=======" + "http://m.shop.example/zt" + "/order/ivrTradeCardPay");
    }

    @Override
    public String handlerResult(JSONObject json) throws JSONException {
        LogUtils.d("=======CardPayAPI====json:" + json.toString() + "===========");
        String respCode = json.optString("respCode");
        String result = json.optString("result");
        LogUtils.d("=======CardPayAPI===result:" + result + "===========");
        // Callers get the code as text, never null, since optString falls back to a default when
        // the key is absent.
        return respCode;
    }

}
