/*
 * Changes the login password with a verification code. The password and code are MD5-digested
 * through CommonUtil before being added as pairs, then posted through ChangeLoginPwdAPI with the
 * stored cookies. On success the client goes to setCookies and the parsed String result is
 * returned.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.ChangeLoginPwdAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ChangeLoginPwdService extends BaseService
{

    public ChangeLoginPwdService(Context context)
    {
        super(context);
    }

    public String submitinfo(String phoneNumber, String password, String code)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("phoneNumber", phoneNumber));
        // Only the pair list carries digests; the API constructor below receives the raw password
        // and code.
        list.add(getValue("password", CommonUtil.md5(password)));
        list.add(getValue("code", CommonUtil.md5(code)));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new ChangeLoginPwdAPI(context, list,
                phoneNumber, password, code);
        baseAPI.setCookies(getCookies());
        // This is outside the try, so a null BaseApplication.mUser throws to the caller rather
        // than yielding null.
        LogUtils.d("-----ChangeLoginPwdService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());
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
            // Failures are logged with their stack trace and fall through to the null return.
            LogUtils.e("ChangeLoginPwdService submitinfo failed", e);
        
        }

        return null;
    }
}
