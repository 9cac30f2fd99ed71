/*
 * Posts a corporate name with the channel and staff pairs through InvokeServiceAPI. It returns the
 * parsed String result, or null when doPost fails or anything throws.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.InvokeServiceAPI;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class InvokeServiceService extends BaseService
{

    public InvokeServiceService(Context context)
    {
        super(context);
    }

    public String submitinfo(String corporateName)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("corporateName", corporateName));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        // No cookies are attached before this request or passed to setCookies after it.
        BaseAPI baseAPI = new InvokeServiceAPI(context, list,
                corporateName);
        try
        {
            if (baseAPI.doPost())
            {
                return (String) baseAPI.getHandleResult();
            }
        }
        catch (Exception e)
        {
            LogUtils.e(e.getMessage(), e);
        }

        return null;
    }
}
