/*
 * Submits an edit to an existing order. Fields of a WtChangeTradeInfoParam are sent as form pairs
 * through WtChangeTradeInfoAPI, and the reply is cast to MicroSubmitOrderEntity. Stored cookies go
 * out with the request; on success, the client's cookies are saved back under the current login
 * status and user name.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WtChangeTradeInfoAPI;
import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 修改订单
 */
public class WtChangeTradeInfoService extends BaseService {
    public WtChangeTradeInfoService(Context context){
        super(context);
    }

    public MicroSubmitOrderEntity submitinfo(WtChangeTradeInfoParam param){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("tradeId",param.getTradeId()));
        params.add(getValue("psptTypeCode",param.getPsptTypeCode()));
        // The trade type is fixed at "280" whatever the param holds.
        params.add(getValue("tradeTypeCode", "280"));
        params.add(getValue("serialNumber",param.getSerialNumber()));
        params.add(getValue("psptId",param.getPsptId()));
        params.add(getValue("psptPhotoA", param.getPsptPhotoA()));
        params.add(getValue("psptPhotoB", param.getPsptPhotoB()));
        // The photo from getPsptPhotoSC travels under the colInfo2 key.
        params.add(getValue("colInfo2", param.getPsptPhotoSC()));
        // This is logged before the channel code and staff id are appended, so the log shows only
        // the order fields.
        LogUtils.d("修改订单Service参数===" + params.toString());
        params.add(getValue(channelCode,CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new WtChangeTradeInfoAPI(context, params, param);
        api.setCookies(getCookies());

        LogUtils.d("-----WtChangeTradeInfoService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());


        try {
            // Null is returned when the post fails or throws.
            if (api.doPost()){
                setCookies(api.getHttpClient(),BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (MicroSubmitOrderEntity) api.getHandleResult();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }
}
