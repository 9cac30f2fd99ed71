/*
 * Forwards a phone number to QryBanlanceService.getUserBanlance, using a service built from the
 * constructor's Context, and returns the QryBanlanceEntity without further handling.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qrybanlance.QryBanlanceEntity;
import com.lanmetec.zt.service.QryBanlanceService;

public class QryBanlanceModel extends Model {
    private QryBanlanceService service;

    public QryBanlanceModel(Context context) {
        this.context = context;
        service = new QryBanlanceService(context);
    }

    public QryBanlanceEntity RequestQryBanlance(String phoneNumber) {
        return service.getUserBanlance(phoneNumber);
    }

}
