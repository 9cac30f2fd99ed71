/*
 * Sends a subBizOrderId to WtTradeBackPayService.submitinfo, built from the Context, and returns
 * the TradeBackPayEntity it yields without change.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.tradebackpay.TradeBackPayEntity;
import com.lanmetec.zt.service.WtTradeBackPayService;

public class WtTradeBackPayModel extends Model {
	private WtTradeBackPayService service;
	public WtTradeBackPayModel(Context context) {
		super();
		this.context = context;
		this.service = new WtTradeBackPayService(context);
	}
	
	
	
	public TradeBackPayEntity RequestWtTradeBackPay(String subBizOrderId){
		
		return service.submitinfo(subBizOrderId);
	}
	

}
