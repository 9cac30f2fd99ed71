/*
 * Posts the single value n, plus the channel and staff pairs, through GetMonthAPI with the stored
 * cookies. The client is handed to setCookies before the parsed GetMonthEntity is returned. Null
 * comes back when doPost fails or anything throws.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.GetMonthAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.getmonth.GetMonthEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class GetMonthService extends BaseService
{

    public GetMonthService(Context context)
    {
        super(context);
    }

    public GetMonthEntity submitinfo(String n)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("n", n));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new GetMonthAPI(context, list, n);
        baseAPI.setCookies(getCookies());
        // This line reads BaseApplication.mUser before the try, so a null user is not caught
        // below.
        LogUtils.d("-----GetMonthService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try
        {
            if (baseAPI.doPost())
            {
                // Here mUser is read again, but inside the try, so a failure at this point yields
                // null.
                setCookies(baseAPI.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (GetMonthEntity) baseAPI.getHandleResult();
            }
        }
        catch (Exception e)
        {
            LogUtils.e("-----GetMonthService------------- request failed", e);
        }

        return null;
    }
}
