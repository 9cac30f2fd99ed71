/*
 * Forwards the phone number, nonce string and timestamp to a PayPlatformService built in the
 * constructor. The caller must supply the nonce and timestamp, because none are generated here.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.PayPlatformEntity;
import com.lanmetec.zt.service.PayPlatformService;

public class PayPlatformModel extends Model{
    private PayPlatformService service;

    public PayPlatformModel(Context context) {
        this.context = context;
        service = new PayPlatformService(context);
    }

    public PayPlatformEntity RequestPayPlatform(String phoneNumber, String noncestr, String timestamp){
        return service.submitinfo(phoneNumber, noncestr, timestamp);
    }
}
