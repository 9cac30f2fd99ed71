/*
 * Fetches payment records for one number from a given start offset and turns each accPayLog entry
 * into a WtQueryTradeInfoListTable. Each row holds the receive time, the channel name, the payment
 * mode and the amount. GsonUtil.getJsonResult first narrows the reply to a JSON string, which is
 * parsed again. A missing accPayLog array yields an empty list rather than null.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListEntity;
import com.lanmetec.zt.entity.wtquerytradeinfolist.WtQueryTradeInfoListTable;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交费记录
 */
public class WtQryUserBillInfoAPI extends BaseAPI {

    public WtQryUserBillInfoAPI(Context context, List<NameValuePair> params, String serialNumber, int start) {
        super(context, params);

        // Only serialNumber and start vary; cancelTag is fixed at 0, pageSize at 0 and chargeId is
        // sent empty.
        setMethod("http://m.carrier-service.example/zt/detail/payBackQueryList"
                + "?serialNumber=" + serialNumber
                + "&start=" + start
                + "&cancelTag=0"
                + "&pageSize=0"
                + "&chargeId=");

        // Logs the params list, not the URL that was just built.
        LogUtils.d("=pmpmpmpmpmpmpm=" + params.toString());
    }

    @Override
    public WtQueryTradeInfoListEntity handlerResult(JSONObject json) throws JSONException {
        WtQueryTradeInfoListEntity entity;
        String recvFee;
        String payFeeMode;
        List<WtQueryTradeInfoListTable> list;
        LogUtils.d("=json="+json.toString());

        // The string from getJsonResult must be JSON object text, or the JSONObject constructor
        // throws JSONException.
        String jsonResult = GsonUtil.getJsonResult(json);
        JSONObject result = new JSONObject(jsonResult);
        JSONArray accPayLog  = result.optJSONArray("accPayLog");
        if (accPayLog == null) {
            accPayLog = new JSONArray();
        }

        LogUtils.d("=accPayLog=" + accPayLog.toString());

        list = new ArrayList<WtQueryTradeInfoListTable>();

        entity = new WtQueryTradeInfoListEntity();
        for (int i = 0; i < accPayLog.length(); i++) {
            JSONObject node = accPayLog.optJSONObject(i);
            String date = node.optString("recvTime");
            String name = node.optString("channelName");

            recvFee = node.optString("recvFee");
            payFeeMode = node.optString( "payFeeMode" );

            // When checkStrEmpty reports the amount as empty it becomes 0.0, so parseDouble below
            // is never handed that value.
            if (checkStrEmpty(recvFee)) {
                recvFee ="0.0";
            }

            WtQueryTradeInfoListTable table = new WtQueryTradeInfoListTable();
            table.setAcceptDate(date);
            // 金额单位为分，转换为元
            table.setFeeSum(String.valueOf(Double.parseDouble(recvFee) / 100));
            table.setChannelName(name);
            table.setPayFeeMode( payFeeMode);
            list.add(table);

        }

        entity.setList(list);


        return entity;
    }

    private boolean doCan(String s) {
        if ("0".equals(s) || "6".equals(s) || "7".equals(s)) {
            return true;
        } else {
            return false;
        }



    }
}
