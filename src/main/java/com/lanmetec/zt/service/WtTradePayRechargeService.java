/*
 * Gets the signed pay string for a phone top-up. Trade id, fee sum and merchant URL are posted
 * through WtTradePayRechargeAPI with the stored cookies, and the handled result is returned as a
 * plain String rather than an entity. After a successful post, the session cookies are saved back
 * for the logged-in user.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WtTradePayRechargeAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 营业厅 -充话费  --获取支付加签串
 */
public class WtTradePayRechargeService extends BaseService {
    public WtTradePayRechargeService(Context context){
        super(context);
    }

    public String submitinfo(String tradeid,String feesum,String merchanturl){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("tradeId",tradeid));
        params.add(getValue("feeSum",feesum));
        params.add(getValue("merchantUrl",merchanturl));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new WtTradePayRechargeAPI(context, params, tradeid, feesum, merchanturl);
        api.setCookies(getCookies());

        LogUtils.d("-----WtTradePayRechargeService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());


        try {
            if (api.doPost()){
                setCookies(api.getHttpClient(),BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                // The handled result is cast straight to String. A failed post or a caught
                // exception gives null instead.
                return (String) api.getHandleResult();
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage(), e);
        }
        return  null;
    }
}
