/*
 * Submits a card-based payment for a serial number. Nine pairs go by POST through CardPayAPI with
 * the stored cookies: the card data, the province and region codes, and the channel and staff
 * pairs. After success the HTTP client is handed to setCookies with the current login status and
 * user name, and the parsed response code comes back as a String.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.CardPayAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class CardPayService extends BaseService
{
    private boolean status = BaseApplication.isLoginStatus();

    public CardPayService(Context context)
    {
        super(context);
    }

    public String getRespCode(String serialNumber, String cardAmount,
            String cardPassword, String cardType, String cardNum,
            String provinceCode, String regionCode)
    {
        // Pairs are sent in the order of the adds below; the same values also go one by one to the
        // CardPayAPI constructor.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("serialNumber", serialNumber));
        list.add(getValue("cardAmount", cardAmount));
        list.add(getValue("cardPassword", cardPassword));
        list.add(getValue("cardType", cardType));
        list.add(getValue("cardNum", cardNum));
        list.add(getValue("provinceCode", provinceCode));
        list.add(getValue("regionCode", regionCode));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new CardPayAPI(context, list, serialNumber,
                cardAmount, cardPassword, cardType, cardNum, provinceCode,
                regionCode);
        // This sits before the try, so BaseApplication.mUser must be non-null, or the exception
        // reaches the caller instead of producing null.
        LogUtils.d("-----CardPayService-------------"+BaseApplication.isLoginStatus()+"======="+BaseApplication.mUser.getUserName());
        baseAPI.setCookies(getCookies());
        try
        {
            // Null is returned when doPost reports failure or when any step inside the try throws.
            if (baseAPI.doPost())
            {
                setCookies(baseAPI.getHttpClient(),
                        BaseApplication.isLoginStatus(),
                        BaseApplication.mUser.getUserName());
                return (String) baseAPI.getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
