/*
 * Changes or resets the password for a phone number, passing isResetPwd through as given. The new
 * and old passwords are MD5-digested and posted through ChangePwdAPI with the stored cookies.
 * After the client is handed to setCookies, the parsed String result is returned.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.ChangePwdAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ChangePwdService extends BaseService
{

    public ChangePwdService(Context context)
    {
        super(context);
    }

    public String submitinfo(String phoneNumber, String isResetPwd,
            String newPassword, String oldPassword)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("phoneNumber", phoneNumber));
        list.add(getValue("isResetPwd", isResetPwd));
        // Both passwords go into the list digested, while the API constructor below receives the
        // raw strings.
        list.add(getValue("newPassword", CommonUtil.md5(newPassword)));
        list.add(getValue("oldPassword", CommonUtil.md5(oldPassword)));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new ChangePwdAPI(context, list, phoneNumber,
                isResetPwd, newPassword, oldPassword);
        baseAPI.setCookies(getCookies());
        // This is read outside the try, so BaseApplication.mUser must be non-null here or the
        // caller gets the exception.
        LogUtils.d("-----ChangePwdService-------------" + BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());
        try
        {
            if (baseAPI.doPost())
            {
                setCookies(baseAPI.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (String) baseAPI.getHandleResult();
            }
        }
        catch (Exception e)
        {
            // Any exception, including a non-String result at the cast, is logged with its message
            // and leads to null.
            LogUtils.e("ChangePwdService submitinfo failed: " + e.getMessage(), e);
        
        }

        return null;
    }
}
