/*
 * Looks up a PUK code record for a phone number and returns it as a SelectPukCodeEntity, or null
 * on failure. Stored cookies go out with the request and are saved back after a successful post.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.SelectPUKAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.selectpukcode.SelectPukCodeEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 找回PUK码服务
 */
public class SelectPUKService extends BaseService {

    public SelectPUKService(Context context) {
        super(context);
    }


    public SelectPukCodeEntity submitinfo(String phoneNumber){
        List<NameValuePair> pairLists = new ArrayList<NameValuePair>();
        pairLists.add(getValue("phoneNumber",phoneNumber));
        pairLists.add(getValue(channelCode, CHANNELCODE));
        pairLists.add(getValue(staffid, STAFFID));

        BaseAPI api = new SelectPUKAPI(context,pairLists,phoneNumber);

        api.setCookies(getCookies());

        // The log reads BaseApplication.mUser outside the try, so a null user throws instead of
        // yielding null.
        LogUtils.d("-----SelectPUKService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try {
            if(api.doPost()){

                setCookies(api.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return  (SelectPukCodeEntity) api.getHandleResult();
            }

        }catch (Exception e){
            // A fixed message is logged instead of e.getMessage(), so the log line stays readable
            // even when the exception carries no message.
            LogUtils.e("SelectPUKService submitinfo failed", e);
        }

        return null;
    }
}
