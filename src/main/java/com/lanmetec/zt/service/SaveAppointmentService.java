/*
 * Saves appointment details made of six contact fields and returns the handled String result, or
 * null on failure.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.SaveAppointmentAPI;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 预约信息保存
 */
public class SaveAppointmentService extends BaseService {

    public SaveAppointmentService(Context context) {
        super(context);
    }

    public String submitinfo(String corporateName, String contacts, String phone, String telephone, String email, String address){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The six fields are added in a fixed order, followed by the inherited channel and staff
        // pairs. Values are not checked, so empty or null inputs pass straight to getValue.
        params.add(getValue("corporateName",corporateName));
        params.add(getValue("contacts",contacts));
        params.add(getValue("phone",phone));
        params.add(getValue("telephone",telephone));
        params.add(getValue("email",email));
        params.add(getValue("address",address));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));

        // No cookies are attached or saved and nothing is logged before posting, so this call does
        // not depend on BaseApplication.mUser.
        BaseAPI api = new SaveAppointmentAPI(context, params,corporateName,contacts,phone,telephone,email,address);

        try {
            if (api.doPost())
            {
                return (String) api.getHandleResult();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }
}
