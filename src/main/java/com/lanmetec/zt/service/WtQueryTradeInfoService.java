/*
 * Fetches one order's details from the business hall backend. The request goes through
 * WtQueryTradeInfoAPI carrying the session cookies kept by BaseService, and the parsed reply is
 * cast to QueryTradeInfoEntity. Cookie state is written back only after a successful post, keyed
 * by the current login status and the user name read from BaseApplication.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WtQueryTradeInfoAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.querytradeinfos.QueryTradeInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 营业厅-获取订单信息
 */
public class WtQueryTradeInfoService extends BaseService {
    public WtQueryTradeInfoService(Context context){
        super(context);
    }

    /**
     * Fetches one trade by tradeId, with channel code and staff id appended. Returns null on a
     * failed post, and also on an exception, which is logged.
     */
    public QueryTradeInfoEntity submitinfo(String tradeId){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("tradeId",tradeId));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new WtQueryTradeInfoAPI(context, params, tradeId);
        api.setCookies(getCookies());

        // mUser is dereferenced outside the try, so it must be set before this method is called.
        LogUtils.d("-----WtQueryTradeInfoService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());


        try {
            if (api.doPost()){
                // Saving the client's cookies here lets later services post under the same
                // session.
                setCookies(api.getHttpClient(),BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (QueryTradeInfoEntity) api.getHandleResult();
            }
        }catch (Exception e){
            LogUtils.e("WtQueryTradeInfoService submitinfo failed", e);
        }
        return  null;
    }
}
