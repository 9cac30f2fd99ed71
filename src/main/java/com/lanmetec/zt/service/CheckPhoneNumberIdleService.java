/*
 * Checks whether a phone number is idle for a given trade. The tradeId, serial number, channel and
 * staff pairs are posted through CheckPhoneNumberIdleAPI with the stored cookies, and the parsed
 * CheckPhoneNumberIdleEntity is returned. On success the client goes to setCookies with the
 * current login status and user name. A false doPost or any exception gives null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.CheckPhoneNumberIdleAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.checkphonenumberidle.CheckPhoneNumberIdleEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class CheckPhoneNumberIdleService extends BaseService
{

    public CheckPhoneNumberIdleService(Context context)
    {
        super(context);
    }

    public CheckPhoneNumberIdleEntity submitinfo(String tradeId,
            String serialNumber)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("tradeId", tradeId));
        list.add(getValue("serialNumber", serialNumber));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new CheckPhoneNumberIdleAPI(context, list,
                tradeId, serialNumber);
        baseAPI.setCookies(getCookies());
        // This runs before the try, so a null BaseApplication.mUser throws to the caller instead
        // of returning null.
        LogUtils.d("-----CheckPhoneNumberIdleService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try
        {
            if (baseAPI.doPost())
            {
                setCookies(baseAPI.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                // The cast is inside the try, so a result of another type also ends in the null
                // return.
                return (CheckPhoneNumberIdleEntity) baseAPI
                        .getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
        }
        catch (Exception e)
        {
            LogUtils.e("-----CheckPhoneNumberIdleService----- submitinfo failed", e);
        }

        return null;
    }
}
