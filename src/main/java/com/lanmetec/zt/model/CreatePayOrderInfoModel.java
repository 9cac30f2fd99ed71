/*
 * Builds a CreatePayOrderInfoService from the Context. requestSubmitOrder passes the phone number
 * and trade id to it and returns the OrderInfoEntity it yields without further processing.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.submitorder.OrderInfoEntity;
import com.lanmetec.zt.service.CreatePayOrderInfoService;

public class CreatePayOrderInfoModel extends Model{
	
	private CreatePayOrderInfoService service;
	public CreatePayOrderInfoModel(Context context) {
		this.context = context;
		service = new CreatePayOrderInfoService(context);
	}
	
	public OrderInfoEntity requestSubmitOrder(String phonenumber,String tradeId){
		return service.getOrderInfo(phonenumber, tradeId);
	}
	
}
