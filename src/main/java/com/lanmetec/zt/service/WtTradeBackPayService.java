/*
 * Requests the back payment for one order through WtTradeBackPayAPI and returns the reply as a
 * TradeBackPayEntity. Stored cookies are attached before the post. Once the post succeeds, the
 * client's cookies are saved back with the login status and user name.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WtTradeBackPayAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.tradebackpay.TradeBackPayEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 营业厅 -补缴
 */
public class WtTradeBackPayService extends BaseService {
    public WtTradeBackPayService(Context context){
        super(context);
    }

    /**
     * Requests the back payment for one trade. Returns null when the post fails; exceptions are
     * logged and also give null.
     */
    public TradeBackPayEntity submitinfo(String tradeid){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Only tradeId plus the channel code and staff id pairs are sent.
        params.add(getValue("tradeId",tradeid));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new WtTradeBackPayAPI(context, params, tradeid);
        api.setCookies(getCookies());

        // mUser must be non-null here, since this line runs outside the try.
        LogUtils.d("-----WtTradeBackPayService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());


        try {
            if (api.doPost()){
                setCookies(api.getHttpClient(),BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (TradeBackPayEntity) api.getHandleResult();
            }
        }catch (Exception e){
            LogUtils.e("WtTradeBackPayService submitinfo failed", e);
        }
        return  null;
    }
}
