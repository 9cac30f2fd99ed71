/*
 * Authenticates a customer by a phone number taken from QryCustInfoParam, adding BaseService's
 * channel code and staff id pairs to the URL. The reply is logged and then bound to a
 * UserInfoEntity by GsonUtil.Json2Bean. Here Json2Bean gets the JSON as a string, not as a
 * JSONObject.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.QryCustInfoParam;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.service.BaseService;
import com.lanmetec.zt.utils.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户鉴权
 */
public class QryCustInfoAPI extends BaseAPI {

    public QryCustInfoAPI(Context context, QryCustInfoParam params) {
        super(context, params);
        setMethod("http://m.mobilehall.example/zt/user/qryCustInfo?phoneNumber=" + params.getPhoneNumbler() + "&" + BaseService.channelCode + "=" + BaseService.CHANNELCODE + "&" + BaseService.staffid + "=" + BaseService.STAFFID);
    }

    @Override
    public UserInfoEntity handlerResult(JSONObject jsonObject) throws JSONException {
        LogUtils.d("客户鉴权==========" + jsonObject.toString());
        return GsonUtil.Json2Bean(jsonObject.toString(), UserInfoEntity.class);
    }

}
