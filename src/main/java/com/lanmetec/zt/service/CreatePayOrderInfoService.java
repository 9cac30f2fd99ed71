/*
 * Creates a payment order for a charge number and amount. The amount is sent as given in the
 * orderMoney pair, posted with the channel and staff pairs through CreatePayOrderInfoAPI using the
 * stored cookies. The parsed OrderInfoEntity is returned.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.CreatePayOrderInfoAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.submitorder.OrderInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class CreatePayOrderInfoService extends BaseService
{

    public CreatePayOrderInfoService(Context context)
    {
        super(context);
    }

    public OrderInfoEntity getOrderInfo(String chargeMsisdn, String orderMoney)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("chargeMsisdn", chargeMsisdn));
        list.add(getValue("orderMoney", orderMoney));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new CreatePayOrderInfoAPI(context, list,
                chargeMsisdn, orderMoney);
        baseAPI.setCookies(getCookies());
        // This runs before the try, so a null BaseApplication.mUser throws to the caller rather
        // than yielding null.
        LogUtils.d("-----CreatePayOrderInfoService-------------"
                + BaseApplication.isLoginStatus() + "======="
                + BaseApplication.mUser.getUserName());
        try
        {
            // Success returns the entity without passing the client to setCookies, while a false
            // doPost or any exception gives null.
            if (baseAPI.doPost())
            {
                return (OrderInfoEntity) baseAPI.getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
        }
        catch (Exception e)
        {
            LogUtils.e("CreatePayOrderInfoService getOrderInfo failed", e);
        }

        return null;
    }
}
