/*
 * Queries a record for one phone number and returns it as a QryThreeTurnFourEntity, or null on any
 * failure. submitinfo builds form pairs, attaches the stored cookies and posts through
 * QryThreeTurnFourAPI. On success it saves the client's cookies back under the current login
 * status and user name, then casts the handled result.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryThreeTurnFourAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.QryThreeTurnFourEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class QryThreeTurnFourService extends BaseService {

    public QryThreeTurnFourService(Context context) {
        super(context);
    }

    public QryThreeTurnFourEntity submitinfo(String userPhone) {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(getValue("userPhone", userPhone));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new QryThreeTurnFourAPI(context, params, userPhone);

        api.setCookies(getCookies());

        // BaseApplication.mUser must be non-null here, because this dereference sits outside the
        // try and a null user throws instead of returning null.
        LogUtils.d("-----QryThreeTurnFourService-------------"
        + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());

        try {
            if (api.doPost()) {

                setCookies(api.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());

                return (QryThreeTurnFourEntity) api.getHandleResult();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }

}
