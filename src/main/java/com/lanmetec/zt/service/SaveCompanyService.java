/*
 * Saves a company name together with a phone number and returns the handled SaveCompanyEntity, or
 * null when the post fails or throws.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.SaveCompanyAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.savecompany.SaveCompanyEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 企业信息保存
 */
public class SaveCompanyService extends BaseService {
    public SaveCompanyService(Context context) {
        super(context);
    }

    public SaveCompanyEntity submitinfo(String companyName, String phoneNumber){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("companyName",companyName));
        params.add(getValue("phoneNumber",phoneNumber));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        // No stored cookies are attached and none are saved back, so the request carries only the
        // form pairs.
        BaseAPI api = new SaveCompanyAPI(context, params, companyName, phoneNumber);

        // Even without cookies, this log reads BaseApplication.mUser outside the try, so that user
        // must be set before calling, and a null user throws rather than returning null.
        LogUtils.d("-----SaveCompanyService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());

        try {

            if(api.doPost()){

                return  (SaveCompanyEntity) api.getHandleResult();
            }

        }catch (Exception e){
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }
}
