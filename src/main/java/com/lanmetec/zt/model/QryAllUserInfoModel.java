/*
 * Offers two overloads backed by one QryAllUserInfoService. The two-argument form calls
 * getRespCode, the four-argument form calls getPhoneType, and both return a QryAllUserInfoEntity.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qryalluserinfo.QryAllUserInfoEntity;
import com.lanmetec.zt.service.QryAllUserInfoService;

public class QryAllUserInfoModel extends Model {

    private QryAllUserInfoService service;

    public QryAllUserInfoModel(Context context) {
        this.context = context;
        service = new QryAllUserInfoService(context);
    }

    public QryAllUserInfoEntity RequestQryAllUserInfo(String phoneNumber, String tradeType) {
        return service.getRespCode(phoneNumber, tradeType);
    }

    /**
     * Adds keyParam and serialNumber, and tradeType moves to the third position in this overload.
     */
    public QryAllUserInfoEntity RequestQryAllUserInfo(String phoneNumber, String keyParam, String tradeType, String serialNumber) {
        return service.getPhoneType(phoneNumber, keyParam, tradeType, serialNumber);
    }

}
