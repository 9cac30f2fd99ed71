/*
 * Queries the CheckSSPN entity for a serial number. It posts the number with channel and staff
 * pairs through CheckSSPNAPI using the stored cookies, and returns the parsed entity, or null on
 * failure.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.CheckSSPNAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.checksosharenumber.CheckSSPNEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class CheckSSPNService extends BaseService
{

    /**
     * Login status is captured when the service is built, and later changes are not reflected in
     * this instance's setCookies call.
     */
    private boolean status =BaseApplication.isLoginStatus();
    public CheckSSPNService(Context context)
    {
        super(context);
    }

    public CheckSSPNEntity getSSPNEntity(
            String serialNumber)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("serialNumber", serialNumber));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new CheckSSPNAPI(context, list, serialNumber);
        baseAPI.setCookies(getCookies());
        // Reads BaseApplication.mUser outside the try, so a null user throws instead of producing
        // null.
        LogUtils.d("-----CheckPhoneNumberIdleService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try
        {
            if (baseAPI.doPost())
            {
                // Passes the queried serial number, not the user name, along with the snapshot
                // status.
                setCookies(baseAPI.getHttpClient(),
                        status,serialNumber);
                return (CheckSSPNEntity) baseAPI.getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
        }
        catch (Exception e)
        {
            LogUtils.e("CheckSSPNService getSSPNEntity failed", e);
        }

        return null;
    }
}
