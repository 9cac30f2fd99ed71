/*
 * Fetches trade information for a serial number and a trade type code, returning a
 * QryTradeInfoEntity, or null when the post fails, throws or yields another type.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryTradeInfoAPI;
import com.lanmetec.zt.entity.qrytradeinfo.QryTradeInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class QryTradeInfoService extends BaseService {


    public QryTradeInfoService(Context context) {
        super(context);
    }

    public QryTradeInfoEntity getQryTradeInfo(String serialNumber,String tradeTypeCode) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(getValue("serialNumber",serialNumber));
        params.add(getValue("tradeTypeCode",tradeTypeCode));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        // Logs every form pair at debug level, including the inherited channel and staff entries.
        LogUtils.d("数据====="+params.toString());
        BaseAPI api = new QryTradeInfoAPI(context, params,serialNumber,tradeTypeCode);
        // Stored cookies go out with the request, but unlike the other queries nothing is saved
        // back after success.
        api.setCookies(getCookies());
        try {
            if (api.doPost()) {
                return (QryTradeInfoEntity) api.getHandleResult();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }
}
