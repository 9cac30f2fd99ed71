/*
 * Orders a flow bag for a serial number and discount type, posting them with the channel and staff
 * pairs through FlowBagOrderAPI with the stored cookies. On success the client goes to setCookies
 * with the current login status and user name, and the parsed FlowBagOrderEntity is returned;
 * otherwise the result is null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.FlowBagOrderAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.flowbagorder.FlowBagOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class FlowBagOrderService extends BaseService
{

    public FlowBagOrderService(Context context)
    {
        super(context);
    }

    public FlowBagOrderEntity getFlowBagOrder(String serialNumber,
            String discntType)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("serialNumber", serialNumber));
        list.add(getValue("discntType", discntType));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new FlowBagOrderAPI(context, list,
                serialNumber, discntType);
        baseAPI.setCookies(getCookies());
        // This is outside the try, so BaseApplication.mUser must be non-null here or the caller
        // receives the exception.
        LogUtils.d("-----FlowBagOrderService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try
        {
            if (baseAPI.doPost())
            {
                setCookies(baseAPI.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (FlowBagOrderEntity) baseAPI.getHandleResult();

            }
        }
        catch (Exception e)
        {
            // Logs the exception message and its stack trace before falling through to null.
            LogUtils.e("-----FlowBagOrderService-------------" + e.getMessage(), e);
        }

        return null;
    }
}
