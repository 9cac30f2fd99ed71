/*
 * Updates a customer's phone and address by customer id and returns the handled String result, or
 * null when the post fails or throws. The three fields go out in order with the channel and staff
 * pairs, along with the stored cookies. After success, cookies are saved back under the current
 * login status and user name.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.UpdateCustInfoAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 用户信息更新操作
 *
 */
public class UpdateCustInfoService extends BaseService{


    public UpdateCustInfoService(Context context) {
        super(context);
    }

    public  String  submitinfo(String custId ,String phone,String address){
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        pairList.add(getValue("custId",custId));
        pairList.add(getValue("phone",phone));
        pairList.add(getValue("address",address));
        pairList.add(getValue(channelCode, CHANNELCODE));
        pairList.add(getValue(staffid, STAFFID));

        BaseAPI api  = new UpdateCustInfoAPI(context ,pairList,custId ,phone ,address );

        api.setCookies(getCookies());

        // BaseApplication.mUser must be non-null here, because this log runs outside the try.
        LogUtils.d("-----UpdateCustInfoService-------------"
                + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
        try {
            if(api.doPost()){
                setCookies(api.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (String) api.getHandleResult();
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage(), e);
        }

        return null;
    }

}
