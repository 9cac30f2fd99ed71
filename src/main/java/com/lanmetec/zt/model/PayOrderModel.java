/*
 * Sends a trade id to the PayOrderService created from the given Context and returns its string
 * reply unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.PayOrderService;

/**
 * 商家订单确认
 */
public class PayOrderModel extends Model{
	private PayOrderService service;
	public PayOrderModel(Context context) {
		this.context = context;
		service = new PayOrderService(context);
	}
	public String RequestPayOrder(String tradeId){
		return service.submitinfo(tradeId);
	}
}
