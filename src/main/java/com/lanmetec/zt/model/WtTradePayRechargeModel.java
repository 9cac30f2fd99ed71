/*
 * Passes phone, total amount and payBackUrl to WtTradePayRechargeService.submitinfo in that order
 * and returns its String reply. All three are Strings, so the compiler does not check their order.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.WtTradePayRechargeService;

public class WtTradePayRechargeModel extends Model {
	private WtTradePayRechargeService service;
	
	public WtTradePayRechargeModel(Context context) {
		super();
		this.context = context;
		this.service = new WtTradePayRechargeService(context);
	}
	
	
	
	public String RequestWtTradePayRecharge(String phone,String totalAmount,String payBackUrl){
		
		return service.submitinfo(phone,totalAmount,payBackUrl);
	}
	

}
