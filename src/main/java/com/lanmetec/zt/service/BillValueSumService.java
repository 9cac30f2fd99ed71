/*
 * Fetches the bill value summary for a serial number by GET on BillValueSumAPI. The request
 * carries the stored cookies along with the channel and staff pairs. It returns the parsed
 * BillValueSumListEntity, or null when doGet fails or anything throws.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.BillValueSumAPI;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumListEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class BillValueSumService extends BaseService
{
    /**
     * Login status is read once, when the service is created, so a login or logout after that is
     * not seen by calls on this instance.
     */
    private boolean status = BaseApplication.isLoginStatus();

    public BillValueSumService(Context context)
    {
        super(context);
    }

    public BillValueSumListEntity getBillValueSumListEntity(
            String serialNumber)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(getValue("serialNumber", serialNumber));
        list.add(getValue(channelCode, CHANNELCODE));
        list.add(getValue(staffid, STAFFID));
        BaseAPI baseAPI = new BillValueSumAPI(context, list,
                serialNumber);
        baseAPI.setCookies(getCookies());
        try
        {
            if (baseAPI.doGet())
            {
                // Unlike services that pass the user name, this passes the snapshot status and the
                // queried serial number to setCookies.
                setCookies(baseAPI.getHttpClient(), status, serialNumber);
                LogUtils.d("-----BillValueSumService-------------"+status+"======="+serialNumber);
                return (BillValueSumListEntity) baseAPI.getHandleResult(); // 这里叫getHandleResult实际上就是取出之前解析出来的数据模型
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
