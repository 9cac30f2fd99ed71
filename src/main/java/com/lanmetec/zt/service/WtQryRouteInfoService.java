/*
 * Looks up route information for one trade id. The id plus channel code and staff id are posted
 * through WtQryRouteInfoAPI with the stored cookies attached, and the reply is cast to
 * RouteInfoEntity. On success, the client's cookies are saved back for the logged-in user.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WtQryRouteInfoAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.qryrouteinfo.RouteInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 查单
 */
public class WtQryRouteInfoService extends BaseService {
    public WtQryRouteInfoService(Context context){
        super(context);
    }

    public RouteInfoEntity getRouteInfo(String tradeId){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("tradeId",tradeId));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new WtQryRouteInfoAPI(context, params, tradeId);
        api.setCookies(getCookies());

        LogUtils.d("-----WtQryRouteInfoService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());


        try {
            // A failed post and a caught exception both end in null, so callers can't tell the two
            // apart.
            if (api.doPost()){
                setCookies(api.getHttpClient(),BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (RouteInfoEntity) api.getHandleResult();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }

}
