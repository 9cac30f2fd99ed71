/*
 * Fetches a CommonLoginEntity without caller input. Only the channel and staff pairs are sent, by
 * GET through CommonLoginAPI with the stored cookies. The parsed entity is returned, or null if
 * doGet fails or anything throws.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.CommonLoginAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.CommonLoginEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class CommonLoginService extends BaseService
{

    public CommonLoginService(Context context)
    {
        super(context);
    }

    public CommonLoginEntity getCommonLoginEntity()
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new CommonLoginAPI(context, list);
        baseAPI.setCookies(getCookies());
        // This is outside the try, so BaseApplication.mUser must be non-null or the exception
        // reaches the caller.
        LogUtils.d("-----CommonLoginService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try
        {
            // The HTTP client is not handed to setCookies after success here; the entity is
            // returned directly.
            if (baseAPI.doGet())
            {
                return (CommonLoginEntity) baseAPI.getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
        }
        catch (Exception e)
        {
            LogUtils.e("-----CommonLoginService getCommonLoginEntity failed", e);
        }

        return null;
    }
}
