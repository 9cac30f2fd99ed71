/*
 * Looks up a balance by phone number. It builds the phone, channel and staff pairs, issues a GET
 * through BalanceUserQueriesAPI and returns the parsed entity. No cookies are attached before the
 * request or stored after it.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lanmetec.zt.api.BalanceUserQueriesAPI;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.entity.BalanceUserQueriesEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class BalanceUserQueriesService extends BaseService
{

    public BalanceUserQueriesService(Context context)
    {
        super(context);
    }

    public BalanceUserQueriesEntity submitinfo(String phoneNumber)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("phoneNumber", phoneNumber));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI;
        try
        {
            // The API is built inside the try, so a failure in its constructor is also caught and
            // ends in the null return.
            baseAPI = new BalanceUserQueriesAPI(context, list,
                    phoneNumber);
            if (baseAPI.doGet())
            {
                return (BalanceUserQueriesEntity) baseAPI.getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return null;
    }
}
