/*
 * Delegates an order detail lookup to MicroQryOrderDetailService and returns the entity unchanged.
 * The argument order is trade id first, then phone number, matching the service call.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qrytradeinfo.MicroQryOrderDetailEntity;
import com.lanmetec.zt.service.MicroQryOrderDetailService;

public class MicroQryOrderDetailModel extends Model {
	private MicroQryOrderDetailService service;

	public MicroQryOrderDetailModel(Context context) {
		this.context = context;
		service = new MicroQryOrderDetailService(context);
	}

	public MicroQryOrderDetailEntity requestMicroQryOrderDetail(String tradeId, String phonenumber) {
		return service.getMicroQryOrderDetail(tradeId, phonenumber);
	}
}
