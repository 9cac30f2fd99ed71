/*
 * Requests an Alipay payment URL for an order. The transaction serial and MAC are packed into
 * name-value pairs and sent by GET through ALiPayApplyPayURLAPI with the stored cookies. On
 * success the API's HTTP client goes to setCookies with the current login status and user name,
 * and the parsed result is returned as a String.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lanmetec.zt.api.ALiPayApplyPayURLAPI;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ALiPayApplyPayURLService extends BaseService
{
    public ALiPayApplyPayURLService(Context context)
    {
        super(context);

    }

    public String submitinfo(String OrderreqTranseq, String MAC)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("OrderreqTranseq", OrderreqTranseq));
        list.add(getValue("MAC", MAC));
        BaseAPI baseAPI = new ALiPayApplyPayURLAPI(context, list,OrderreqTranseq, MAC);
        baseAPI.setCookies(getCookies());
        try
        {
            // Null comes back when doGet reports failure or when anything in the try throws, such
            // as a null BaseApplication.mUser or a non-String result at the cast.
            if (baseAPI.doGet())
            {
                setCookies(baseAPI.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (String) baseAPI.getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
