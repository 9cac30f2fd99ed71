/*
 * Requests a user's bill for one phone number and billing cycle and returns it as a
 * QueryBillInformation2Entity. It follows the shared flow: build pairs, attach stored cookies,
 * post through QryUserBillInfoAPI, then write cookies back keyed by login status and user name. It
 * returns null for a false post result or any caught exception.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryUserBillInfoAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.querybillinformation2.QueryBillInformation2Entity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 账单信息查询接口
 */
public class QryUserBillInfoService extends BaseService {

    public QryUserBillInfoService(Context context) {
        super(context);
    }

    public QueryBillInformation2Entity submitinfo(String phoneNumber ,String bill_cycle ) {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // The four pairs go in this order, and bill_cycle is passed as given with no format check
        // here.
        params.add(getValue( "phoneNumber" , phoneNumber));
        params.add(getValue( "bill_cycle" , bill_cycle));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new QryUserBillInfoAPI(context, params , phoneNumber , bill_cycle);

        api.setCookies(getCookies());

        LogUtils.d("-----QryUserBillInfoService-------------"
        + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());

        try {
            if (api.doPost()) {

                setCookies(api.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());

                // A ClassCastException from an unexpected result type is caught below and becomes
                // null.
                return (QueryBillInformation2Entity) api.getHandleResult();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }

}
