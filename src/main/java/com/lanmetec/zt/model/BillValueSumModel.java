/*
 * Delegates a bill summary request for one phone number to a BillValueSumService created with the
 * same Context, and returns the BillValueSumListEntity it produces without change.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumListEntity;
import com.lanmetec.zt.service.BillValueSumService;

public class BillValueSumModel extends Model {
    private BillValueSumService service;

    public BillValueSumModel(Context context) {
        this.context = context;
        service = new BillValueSumService(context);
    }

    public BillValueSumListEntity RequestBillValueSumListEntity(String phoneNumber) {
        return service.getBillValueSumListEntity(phoneNumber);
    }

}
