/*
 * Builds a micro-order submission request from a WtChangeTradeInfoParam and reads back only the
 * reply's response code and description. The constructor copies the param's ID type, serial
 * number, ID number, customer name, group code and three photo fields into the query string, with
 * tradeTypeCode fixed at 280. handlerResult then maps the reply into a MicroSubmitOrderEntity.
 */
package com.lanmetec.zt.api;

import android.content.Context;

import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MicroSubmitOrderAPI extends BaseAPI {

    public MicroSubmitOrderAPI(Context context, WtChangeTradeInfoParam param) {
        super(context, param);
        // The value from getPsptPhotoSC is sent under the parameter name colInfo2, not under a
        // photo name.
        setMethod("http://m.mobilehall.example/zt/micro/microSubmitOrder?psptTypeCode=" + param.getPsptTypeCode() + "&tradeTypeCode=280" + "&serialNumber=" + param.getSerialNumber()
                        + "&psptId=" + param.getPsptId() + "&custName=" + param.getCustName() + "&groupCode=" + param.getGroupCode()
                        + "&psptPhotoA=" + param.getPsptPhotoA()
                        + "&psptPhotoB=" + param.getPsptPhotoB()
                        + "&colInfo2=" + param.getPsptPhotoSC()
        );
    }

    @Override
    public MicroSubmitOrderEntity handlerResult(JSONObject jsonObject) throws JSONException {

        MicroSubmitOrderEntity entity = new MicroSubmitOrderEntity();
        // optString gives an empty string for a missing key, so a reply without respDesc or
        // respCode leaves empty fields instead of throwing.
        entity.setRespDesc(jsonObject.optString("respDesc"));
        entity.setRespCode(jsonObject.optString("respCode"));
        return entity;
    }
}
