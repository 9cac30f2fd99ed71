/*
 * Queries detailed bill lines for a number, cycle and trade type over a start/end window,
 * returning whatever type the caller binds to T. It follows the shared post-and-cookie flow
 * through QryUserDetailBillInfoAPI.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryUserDetailBillInfoAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class QryUserDetailBillInfoService<T> extends BaseService {
    public QryUserDetailBillInfoService(Context context) {
        super(context);
    }

    public T submitinfo(String phoneNumber , String bill_cycle , String tradeType , int start , int end ) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(getValue("phoneNumber" , phoneNumber));
        params.add(getValue("bill_cycle" , bill_cycle));
        params.add(getValue("tradeType" , tradeType));
        // The ints are sent as decimal strings, so start 0 and end 20 become "0" and "20"; no
        // ordering between them is enforced here.
        params.add(getValue("start" , String.valueOf(start)));
        params.add(getValue("end" , String.valueOf(end)));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new QryUserDetailBillInfoAPI<T>(context, params , phoneNumber , bill_cycle , tradeType , start , end);
        api.setCookies(getCookies());
        LogUtils.d("-----QryUserDetailBillInfoService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try {
            if (api.doPost()) {
                setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                // Because T is erased, this cast does not check at run time, so a wrong type fails
                // later at the caller's assignment, outside this catch.
                return (T) api.getHandleResult();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }
}
