/*
 * Posts a WeChat Pay pay-URL request for one order through WXPayApplyPayURLAPI and returns the
 * reply as a WXPAYEntity. Stored cookies go on the request first. After a successful post, the
 * client's cookies are saved back with the login status and user name, so later services reuse the
 * session.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WXPayApplyPayURLAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.WXPAYEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class WXPayApplyPayURLService extends BaseService {
    public WXPayApplyPayURLService(Context context){
        super(context);
    }

    public WXPAYEntity submitinfo(String trandeq,String mac){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("OrderreqTranseq",trandeq));
        params.add(getValue("MAC",mac));
        BaseAPI api = new WXPayApplyPayURLAPI(context, params, trandeq,mac);
        api.setCookies(getCookies());
        try {
            // A false post and any caught exception both give null, and only the two fields above
            // are sent.
            if (api.doPost()){
                setCookies(api.getHttpClient(),BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (WXPAYEntity) api.getHandleResult();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }
}
