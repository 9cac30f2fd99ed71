/*
 * Passes an order id and a total amount, both Strings, to WXPayApplyPayURLService.submitinfo and
 * returns the WXPAYEntity it produces. Amount formatting is left to the caller or the service.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.WXPAYEntity;
import com.lanmetec.zt.service.WXPayApplyPayURLService;

public class WXPayApplyPayURLModel extends Model {
	private WXPayApplyPayURLService service;
	public WXPayApplyPayURLModel(Context context) {
		super();
		this.context = context;
		this.service = new WXPayApplyPayURLService(context);
	}
	
	
	
	public WXPAYEntity RequestApplyPayURL(String orderId,String totalAmount){
		
		return service.submitinfo(orderId,totalAmount);
	}
	

}
