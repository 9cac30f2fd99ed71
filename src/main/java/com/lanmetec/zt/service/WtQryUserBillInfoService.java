package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.WtQryUserBillInfoAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 营业厅 -查单 -查询用户账单
 */
public class WtQryUserBillInfoService extends BaseService {
    public WtQryUserBillInfoService(Context context){
        super(context);
    }

    /**
     * id and canceltag carry the begin and end time of the month asked for. chargeId is sent
     * empty, cancelTag as "0" and pageSize as "10".
     */
    public WtQueryTradeInfoListEntity submitinfo(String number,String id,String canceltag,int currentpage,int pagesize){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(getValue("serialNumber",number));
        params.add(getValue("chargeId",""));
        params.add(getValue("cancelTag", "0"));
        params.add(getValue("currentPage", String.valueOf(currentpage)));
        params.add(getValue("pageSize",  "10"));
        params.add(getValue("beginDate", id));
        params.add(getValue("endDate", canceltag));
        params.add(getValue(channelCode, CHANNELCODE));
        params.add(getValue(staffid, STAFFID));
        BaseAPI api = new WtQryUserBillInfoAPI(context, params, number, currentpage);
        api.setCookies(getCookies());

        LogUtils.d("-----WtQryUserBillInfoService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());

        // Exceptions are caught and logged; a failure and an empty reply both appear
        // to the caller as null.
        try {
            if (api.doPost()){
                setCookies(api.getHttpClient(),BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (WtQueryTradeInfoListEntity) api.getHandleResult();
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage(), e);
        }
        return  null;
    }
}
