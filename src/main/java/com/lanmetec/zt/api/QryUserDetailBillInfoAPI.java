/*
 * Fetches detail records for a phone number, billing cycle, trade type and start/end range. A
 * number read at construction picks the entity class that parses the reply.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.entity.noticethequery.GprsSmsQueryEntity;
import com.lanmetec.zt.entity.noticethequery.PhoneticDetailsEntity;
import com.lanmetec.zt.entity.noticethequery.SmsListQueryEntity;
import com.lanmetec.zt.utils.GsonUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户详单
 */
public class QryUserDetailBillInfoAPI<T> extends BaseAPI {

    private int type;
    public QryUserDetailBillInfoAPI(Context context, List<NameValuePair> params, String phoneNumber, String bill_cycle, String tradeType, int start, int end) {
        super(context, params);
        // The third name-value pair must hold an integer string. Fewer than three pairs throws
        // IndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
        type = Integer.parseInt(params.get(2).getValue());
        setMethod("http://m.mobilehall.example/zt/detail/qryUserDetailBillInfo?phoneNumber=" + phoneNumber + "&bill_cycle=" + bill_cycle + "&tradeType=" + tradeType + "&start=" + start + "&end=" + end);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T handlerResult(JSONObject jsonObject) throws JSONException {
        // 4 selects GprsSmsQueryEntity, 2 selects PhoneticDetailsEntity and any other value
        // SmsListQueryEntity. The cast to T is unchecked, so the caller's T must match this
        // choice.
        if (type == 4) {
            return (T) GsonUtil.Json2Bean(jsonObject, GprsSmsQueryEntity.class);
        } else if (type == 2) {
            return (T) GsonUtil.Json2Bean(jsonObject, PhoneticDetailsEntity.class);
        } else {
            return (T) GsonUtil.Json2Bean(jsonObject, SmsListQueryEntity.class);
        }
    }

}
