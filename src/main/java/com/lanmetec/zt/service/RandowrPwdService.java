/*
 * Requests a random password for a phone number and returns the handled result as a String, or
 * null on failure.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.RandomPwdAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 获取随机密码
 */
public class RandowrPwdService extends BaseService{
    public RandowrPwdService(Context context) {
        super(context);
    }

    public  String  submitinfo(String phoneNumber){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("phoneNumber",phoneNumber));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));

        // Unlike the bill queries, this request neither attaches stored cookies nor saves cookies
        // afterward.
        BaseAPI api = new RandomPwdAPI(context,params,phoneNumber);

        // The log line still dereferences BaseApplication.mUser outside the try, so a null user
        // throws here.
        LogUtils.d("-----RandowrPwdService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());

        try {
            if(api.doPost()){
                // A non-String result raises ClassCastException, which the catch turns into null.
                return  (String) api.getHandleResult();
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }
}
