/*
 * Submits a password check and returns the handled UserPwdYzEntity, or null when the post fails or
 * throws.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.ReStopPhoneAPI;
import com.lanmetec.zt.entity.userpwdyz.UserPwdYzEntity;
import com.lanmetec.zt.utils.CommonUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ReStopPhoneService extends BaseService {
    public ReStopPhoneService(Context context) {
        super(context);
    }

    public UserPwdYzEntity  submitinfo(String pwd){

        List<NameValuePair> pairList = new ArrayList<>();
        // Only the MD5 hash from CommonUtil goes out as spwd, while ReStopPhoneAPI still receives
        // the plain pwd argument.
        pairList.add(getValue("spwd", CommonUtil.md5(pwd)));
        pairList.add(getValue(channelCode, CHANNELCODE));
        pairList.add(getValue(staffid, STAFFID));
        BaseAPI api = new ReStopPhoneAPI(context,pairList,pwd);

        // Stored cookies are attached, but none are written back after success and no login log is
        // made.
        api.setCookies(getCookies());

        try {
            if(api.doPost()){

                return (UserPwdYzEntity) api.getHandleResult();
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage(), e);
        }

        return  null ;
    }
}
